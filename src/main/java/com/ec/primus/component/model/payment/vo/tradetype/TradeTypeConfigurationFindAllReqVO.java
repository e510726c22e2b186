/*
 * Paging request over the trade type configurations of all merchants together.
 */
package com.ec.primus.component.model.payment.vo.tradetype;

import lombok.Data;

@Data
public class TradeTypeConfigurationFindAllReqVO {
    private Integer pageNo;
    private Integer pageSize;
}
