/*
 * Refund outcome by refund id; the tests expect success to lead to SUCCESS and its absence to
 * FAILED.
 */
package com.ec.primus.component.model.payment.vo.paymentorder;

import lombok.Data;

@Data
public class RefundNotifyReqVO {
    private Long refundId;
    private Boolean success;
}
