/*
 * Declarative HTTP client for the merchant endpoints of the payment service. Spring Cloud
 * OpenFeign builds the implementation: each call POSTs its request object as the body to a fixed
 * path under soa/merchantApi and decodes the response into the return type. The target service
 * name is read from the primus.component.service.payment property. When a call fails and fallbacks
 * are in effect, DegradedMerchantFeignClient answers, and it throws on every method.
 */
package com.ec.primus.component.sdk.payment.feign;

import com.ec.primus.commons.vo.PageResultVO;
import com.ec.primus.component.model.payment.vo.merchant.MerchantCreateReqVO;
import com.ec.primus.component.model.payment.vo.merchant.MerchantDisableReqVO;
import com.ec.primus.component.model.payment.vo.merchant.MerchantFindAllReqVO;
import com.ec.primus.component.model.payment.vo.merchant.MerchantGetReqVO;
import com.ec.primus.component.model.payment.vo.merchant.MerchantUpdateReqVO;
import com.ec.primus.component.model.payment.vo.merchant.MerchantVO;
import com.ec.primus.component.sdk.payment.degraded.DegradedMerchantFeignClient;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * contextId gives this client its own Feign context and bean name, which is needed because the
 * other payment clients use the same service name; qualifier is the name to inject it by.
 */
@FeignClient(qualifier = "merchantFeignClient", contextId = "merchantFeignClient", name = "${primus.component.service.payment}", fallback = DegradedMerchantFeignClient.class)
public interface MerchantFeignClient {

    /**
     * 创建商户
     */
    @PostMapping(value = "soa/merchantApi/create")
    MerchantVO create(@RequestBody MerchantCreateReqVO merchantCreateVO);

    /**
     * 查询商户详情
     */
    @PostMapping(value = "soa/merchantApi/get")
    MerchantVO get(@RequestBody MerchantGetReqVO reqVO);

    /**
     * 商户列表
     */
    @PostMapping(value = "soa/merchantApi/findAll")
    PageResultVO<MerchantVO> findAll(@RequestBody MerchantFindAllReqVO reqVO);

    /**
     * 更新商户
     */
    @PostMapping(value = "soa/merchantApi/update")
    MerchantVO update(@RequestBody MerchantUpdateReqVO merchantUpdateVO);

    /**
     * 禁用商户
     */
    @PostMapping(value = "soa/merchantApi/disable")
    void disable(@RequestBody MerchantDisableReqVO merchantDisableVO);
}
