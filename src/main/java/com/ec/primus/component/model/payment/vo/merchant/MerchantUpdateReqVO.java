/*
 * Request body pairing a merchant id with the name to set on it.
 */
package com.ec.primus.component.model.payment.vo.merchant;

import lombok.Data;

@Data
public class MerchantUpdateReqVO {
    private Long id;
    private String name;
}
