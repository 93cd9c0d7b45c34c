package oms.mmc.fast.vm.model

/**
 * 请求结果：data 为返回数据，throwable 为失败原因，core 与 msg 为服务端状态码与信息
 */
class Response<T>(var data: T?, var throwable: Throwable?) {
    var core: Int = 0
    var msg: String? = null
}
