/*
 * Groups download failure codes as int constants; the class is final and holds no state.
 */
package com.velviria.core.action.downloader.bizs;

public final class DLError {
	/** 创建文件失败 */
	public static final int ERROR_CREATE_FILE = 0x1;

	/** 任务URL无效 */
	public static final int ERROR_INVALID_URL = 0x2;

	/** 任务URL重复任务 */
	public static final int ERROR_REPEAT_URL = 0x65;

	/** 未处理的重定向 */
	public static final int ERROR_UNHANDLED_REDIRECT = 333;

	/** 打开连接失败 */
	public static final int ERROR_OPEN_CONNECT = 138;

	/** 跟服务器连接不上 */
	public static final int ERROR_CANNOT_GET_URL = 137;

	/** 没有网络 */
	public static final int ERROR_NOT_NETWORK = 0;

	/**
	 * The private constructor stops instances; the seven codes are all distinct, and zero means no
	 * network.
	 */
	private DLError() {
	}

}
