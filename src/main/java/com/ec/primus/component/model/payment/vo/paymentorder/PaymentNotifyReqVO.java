/*
 * Payment outcome for one order; the tests expect success to lead to PAID and its absence to
 * PAY_FAILED.
 */
package com.ec.primus.component.model.payment.vo.paymentorder;

import lombok.Data;

@Data
public class PaymentNotifyReqVO {
    private Long paymentOrderId;
    private Boolean success;
}
