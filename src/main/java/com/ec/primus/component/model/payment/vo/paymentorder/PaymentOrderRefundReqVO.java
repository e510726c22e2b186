/*
 * Refund request: the payment order, and how much of it to refund.
 */
package com.ec.primus.component.model.payment.vo.paymentorder;

import lombok.Data;

@Data
public class PaymentOrderRefundReqVO {
    private Long paymentOrderId;
    private Long amount;
}
