/*
 * Run by PayPollCallback after a failed poll; re-polls the same order through
 * OrderApi.pollOrderStatus with times raised by one.
 */
package com.talvavan.pay.order;

class PollErrorRetry implements Runnable {

    final PayPollCallback pollCallback;

    PollErrorRetry(PayPollCallback callback) {
        this.pollCallback = callback;
    }

    @Override
    public void run() {
        OrderApi.pollOrderStatus(pollCallback.context, pollCallback.tag, pollCallback.handler,
                pollCallback.orderId, pollCallback.times + 1, pollCallback.callback);
    }
}
