/*
 * Request body that names the merchant whose enabled trade types are listed.
 */
package com.ec.primus.component.model.payment.vo.tradetype;

import lombok.Data;

@Data
public class TradeTypeEnableListReqVO {
    private Long merchantId;
}
