package com.zalvedor.common.bean

/** The map that Alipay's PayTask.payV2 answers, read by key. */
class PayResult(rawResult: Map<String?, String?>) {
    val resultStatus: String? = rawResult["resultStatus"]
    val result: String? = rawResult["result"]
}
