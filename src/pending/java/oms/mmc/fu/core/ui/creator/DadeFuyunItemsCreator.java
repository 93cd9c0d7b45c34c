/*
 * Binds one list row that holds up to three LingFu boxes, left, centre and right, taken from a
 * LingFuWrapper. bindView finds the row's twelve child views and passes each slot to bindBox. For
 * a null LingFu bindBox hides the slot; otherwise it sets the name, the qing label text and size,
 * a box image chosen from the item's state plus its type and id, and one badge. This same object
 * listens for clicks on every box image and qing label: it reads the LingFu from the view's tag
 * and passes it on as onLingFuClicked for boxes or onLingFuLongClicked for labels. bindBox also
 * clears the shared FuCreator.pendingId once it binds the matching item.
 */
package oms.mmc.fu.core.ui.creator;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.app.adapter.ItemCreator;
import oms.mmc.util.ViewUtils;
import oms.mmc.fu.core.R;
import oms.mmc.fu.core.util.FuCreator;
import oms.mmc.fu.core.module.bean.LingFu;

public final class DadeFuyunItemsCreator extends ItemCreator implements View.OnClickListener {


	/**
	 * 解析封包成功后福禄寿的Item的项目点击监听
	 */
	private ItemActionListener listener = null;

	/**
	 * @param listener 解析封包成功后福禄寿的Item的项目点击监听
	 */
	public DadeFuyunItemsCreator(final ItemActionListener listener) {
		this.listener = listener;
	}

	/**
	 * 把一个纸匣的数据绑定到对应的视图上，没有数据时隐藏这些视图
	 */
	private void bindBox(final ImageView ib6, final TextView nameText, final ImageView ibNewAndFree, final TextView qingText, final LingFu swordBox) {
		// Each branch sets visibility and click listeners in both directions, so a view bound
		// again for another row never keeps state from its previous binding.
		if (swordBox != null) {
			ib6.setVisibility(View.VISIBLE);
			nameText.setVisibility(View.VISIBLE);
			qingText.setVisibility(View.VISIBLE);
			ibNewAndFree.setVisibility(View.VISIBLE);

			ib6.setOnClickListener(this);
			qingText.setOnClickListener(this);

			// The tag is the only link from a clicked view back to its LingFu, and onClick casts
			// it back.
			ib6.setTag(swordBox);
			qingText.setTag(swordBox);

			nameText.setText(String.valueOf(swordBox.fuName));

			// A null or empty list shows the plain qing label at 15sp; one or more entries show
			// the "more" label at 12sp.
			if (swordBox.list == null || swordBox.list.size() == 0) {
				qingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				qingText.setText(R.string.fy_dade_qing);
			} else {
				// pendingId is matched on id alone, not type. On a match the tip is asked for only
				// when the list has exactly one entry, and pendingId becomes -1 either way, so a
				// later bind of the same item never asks again; with two entries it is cleared
				// without a tip.
				if (swordBox.getId() == FuCreator.pendingId) {
					if (swordBox.list.size() == 1) {
						// 只请了一个时显示提示
						listener.showTip(qingText);
					}
					FuCreator.pendingId = -1;
				}

				qingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

				qingText.setText(R.string.fy_dade_qing_more);
			}

			// The state is chosen by the first flag that is true, in the order jiachi, kaiguang,
			// qingfu, then none. Within each state, type 7 with id 4, 3, 6 or 7 gets its own
			// drawable and any other item gets the state's generic one. For example, type 7 with
			// id 6 shows kai_cy whether the item is jiachi or kaiguang.
			if (swordBox.isJiachi()) {
				if (swordBox.getType() == 7
						&& swordBox.getId() == 4) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_jia_hejia);
				} else if (swordBox.getType() == 7
						&& swordBox.getId() == 3) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_jia_geren);
				} else if (swordBox.getType() == 7
						&& swordBox.getId() == 6) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_kai_cy);

				}else if (swordBox.getType() == 7
						&& swordBox.getId() == 7) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_kai_ll);
				}
				 else {
					ib6.setImageResource(R.drawable.fy_dade_box_status_jia);
				}
			} else if (swordBox.isKaiguang()) {
				if (swordBox.getType() == 7
						&& swordBox.getId() == 4) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_kai_hejia);
				} else if (swordBox.getType() == 7
						&& swordBox.getId() == 3) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_kai_geren);
				} else if (swordBox.getType() == 7
						&& swordBox.getId() == 6) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_kai_cy);

				}else if (swordBox.getType() == 7
						&& swordBox.getId() == 7) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_kai_ll);
				}
				else {
					ib6.setImageResource(R.drawable.fy_dade_box_status_kai);
				}
			} else if (swordBox.isQingfu()) {
				if (swordBox.getType() == 7
						&& swordBox.getId() == 4) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_qing_hejia);
				} else if (swordBox.getType() == 7
						&& swordBox.getId() == 3) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_qing_geren);
				} else if (swordBox.getType() == 7
						&& swordBox.getId() == 6) {
                ib6.setImageResource(R.drawable.fy_dade_box_status_qing_cy);

            }else if (swordBox.getType() == 7
                        && swordBox.getId() == 7) {
				ib6.setImageResource(R.drawable.fy_dade_box_status_qing_ll);
			}

			   else {
					ib6.setImageResource(R.drawable.fy_dade_box_status_qing);
				}
			} else {
				if (swordBox.getType() == 7
						&& swordBox.getId() == 4) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_qing_hejia);
				} else if (swordBox.getType() == 7
						&& swordBox.getId() == 3) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_qing_geren);
				} else if (swordBox.getType() == 7
						&& swordBox.getId() == 6) {
                ib6.setImageResource(R.drawable.fy_dade_box_status_qing_cy);

            }else if (swordBox.getType() == 7
                        && swordBox.getId() == 7) {
					ib6.setImageResource(R.drawable.fy_dade_box_status_qing_ll);
				}else {
					ib6.setImageResource(R.drawable.fy_dade_box_status_init);
				}
			}

			// The badge checks run new, free, hot, and each overwrites the one before, so hot
			// beats free and free beats new; an item that is both new and free shows the free
			// badge. When none applies, the badge is made INVISIBLE.
			boolean none = true;

			if (swordBox.isNew()) {
				ibNewAndFree.setImageResource(R.drawable.fy_dade_new);
				none = false;
			}

			if (swordBox.isFree()) {
				ibNewAndFree.setImageResource(R.drawable.fy_dade_mian);
				none = false;
			}

			if (swordBox.getMaskHot()) {
				ibNewAndFree.setImageResource(R.drawable.fy_dade_hot);
				none = false;
			}

			if (none) {
				ibNewAndFree.setVisibility(View.INVISIBLE);
			}

		} else {
			// Listeners are cleared as well as the views hidden, so an empty slot gives no click
			// path to a tag left from an earlier bind.
			ib6.setOnClickListener(null);
			qingText.setOnClickListener(null);

			ib6.setVisibility(View.INVISIBLE);
			nameText.setVisibility(View.INVISIBLE);
			ibNewAndFree.setVisibility(View.INVISIBLE);
			qingText.setVisibility(View.INVISIBLE);
		}

	};

	@Override
	public final View createView(final LayoutInflater layoutInflater) {
		// Inflating with a null parent means the XML root's layout parameters are not resolved
		// against the ListView.
		View view = layoutInflater.inflate(R.layout.fy_layout_dadefuyun_items, null);

		return view;
	}

	@Override
	public final void bindView(final View view, final int position, final Object mySwords) {
		// The item must be a LingFuWrapper, or this cast throws ClassCastException. All three
		// slots then go through bindBox, even when a slot's LingFu is null, because that null path
		// is what hides the slot.
		DadeFuyunItemsCreator$LingFuWrapper wrapper = (DadeFuyunItemsCreator$LingFuWrapper) mySwords;

		super.bindView(view, position, wrapper);

		// 聚合中 左边的纸匣
		ImageView box_left = (ImageView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_item_box_left);

		// 聚合中 中间的纸匣
		ImageView box_centre = (ImageView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_item_box_centre);

		// 聚合中 右边的纸匣
		ImageView box_right = (ImageView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_item_box_right);

		// 左边纸匣的福禄寿的标题
		TextView name_left = (TextView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_item_box_name_left);

		// 中间纸匣的福禄寿的标题
		TextView name_centre = (TextView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_item_box_name_centre);

		// 右边纸匣的福禄寿的标题
		TextView name_right = (TextView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_item_box_name_right);

		// 左边纸匣的福禄寿的免费和新的标记
		ImageView mark_left = (ImageView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_marks_left);

		// 中间纸匣的福禄寿的免费和新的标记
		ImageView mark_centre = (ImageView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_marks_centre);

		// 右边纸匣的福禄寿的免费和新的标记
		ImageView mark_right = (ImageView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_marks_right);

		// 左边纸匣的请
		TextView qing_left = (TextView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_item_qing_left_text);

		// 中间纸匣的请
		TextView qing_centre = (TextView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_item_qing_centre_text);

		// 右边纸匣的请
		TextView qing_right = (TextView) ViewUtils.findChildView(view, R.id.fy_dadefuyun_item_qing_right_text);

		// 不管这里的纸匣是什么数据，都经过下面这个方法执行数据绑定
		bindBox(box_left, name_left, mark_left, qing_left, wrapper.left);

		// 不管这里的纸匣是什么数据，都经过下面这个方法执行数据绑定
		bindBox(box_centre, name_centre, mark_centre, qing_centre, wrapper.centre);

		// 不管这里的纸匣是什么数据，都经过下面这个方法执行数据绑定
		bindBox(box_right, name_right, mark_right, qing_right, wrapper.right);

	}

	@Override
	public final void onClick(final View view) {
		int id = view.getId();
		// Dispatch goes by view id: the three box ids call onLingFuClicked, the three qing-label
		// ids call onLingFuLongClicked, and any other id does nothing.
		if ((id == R.id.fy_dadefuyun_item_box_left) || (id == R.id.fy_dadefuyun_item_box_centre) || (id == R.id.fy_dadefuyun_item_box_right)) {
			listener.onLingFuClicked((LingFu) view.getTag());

		} else if ((id == R.id.fy_dadefuyun_item_qing_left_text) || (id == R.id.fy_dadefuyun_item_qing_centre_text)
				|| (id == R.id.fy_dadefuyun_item_qing_right_text)) {
			listener.onLingFuLongClicked((LingFu) view.getTag());

		}
	}
}
