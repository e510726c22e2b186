/*
 * Request body that names by id the payment order whose status is wanted.
 */
package com.ec.primus.component.model.payment.vo.paymentorder;

import lombok.Data;

@Data
public class PaymentStatusCheckReqVO {
    private Long paymentOrderId;
}
