package oms.mmc.factory.load;

public final class R {
	private R(){

	}

	public static final class id {
		public static final int base_list_error_refresh = 0x7f090342;
		public static final int base_list_error_tip = 0x7f090343;

		private id() {

		}
	}

	public static final class layout {
		public static final int layout_load_view_empty = 0x7f0c0106;
		public static final int layout_load_view_error = 0x7f0c0107;
		public static final int layout_load_view_loading = 0x7f0c0108;

		private layout() {

		}
	}

	public static final class string {
		public static final int load_view_error_refresh_text = 0x7f110466;
		public static final int load_view_error_tip_text = 0x7f110467;
		public static final int load_view_loading_tip_text = 0x7f110468;

		public static final int net_tip_net_load_error = 0x7f1105d4;
		public static final int net_tip_net_parse_data_error = 0x7f1105d5;
		public static final int net_tip_net_request_error = 0x7f1105d6;

		private string() {

		}
	}
}
