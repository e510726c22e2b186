/*
 * Request body that names by id the payment order to close.
 */
package com.ec.primus.component.model.payment.vo.paymentorder;

import lombok.Data;

@Data
public class PaymentOrderCloseReqVO {
    private Long paymentOrderId;
}
