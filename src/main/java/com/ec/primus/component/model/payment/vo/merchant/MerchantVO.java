/*
 * Merchant record as the service returns it; the tests expect enabled to be true right after
 * creation.
 */
package com.ec.primus.component.model.payment.vo.merchant;

import lombok.Data;

@Data
public class MerchantVO {
    private Long id;
    private String name;
    private Boolean enabled;
}
