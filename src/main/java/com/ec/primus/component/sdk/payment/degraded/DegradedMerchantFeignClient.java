/*
 * Fallback for MerchantFeignClient that Spring Cloud OpenFeign can use in place of a failed remote
 * call. Every operation throws MethodNotSupportException, so a caller never receives an empty or
 * made-up merchant when the payment service is unreachable.
 */
package com.ec.primus.component.sdk.payment.degraded;

import com.ec.primus.commons.vo.PageResultVO;
import com.ec.primus.component.model.base.exception.MethodNotSupportException;
import com.ec.primus.component.model.payment.vo.merchant.MerchantCreateReqVO;
import com.ec.primus.component.model.payment.vo.merchant.MerchantDisableReqVO;
import com.ec.primus.component.model.payment.vo.merchant.MerchantFindAllReqVO;
import com.ec.primus.component.model.payment.vo.merchant.MerchantGetReqVO;
import com.ec.primus.component.model.payment.vo.merchant.MerchantUpdateReqVO;
import com.ec.primus.component.model.payment.vo.merchant.MerchantVO;
import com.ec.primus.component.sdk.payment.feign.MerchantFeignClient;

import org.springframework.stereotype.Component;

/**
 * Becomes a bean through the component scan in PaymentAutoConfiguration, which lets the fallback
 * reference on MerchantFeignClient find an instance.
 */
@Component
public class DegradedMerchantFeignClient implements MerchantFeignClient {

    @Override
    public MerchantVO create(MerchantCreateReqVO merchantCreateReqVO) {
        throw new MethodNotSupportException();
    }

    @Override
    public MerchantVO get(MerchantGetReqVO reqVO) {
        throw new MethodNotSupportException();
    }

    @Override
    public PageResultVO<MerchantVO> findAll(MerchantFindAllReqVO reqVO) {
        throw new MethodNotSupportException();
    }

    @Override
    public MerchantVO update(MerchantUpdateReqVO merchantUpdateVO) {
        throw new MethodNotSupportException();
    }

    /**
     * Even the void disable throws, so a disable that never reached the service is not reported to
     * the caller as a normal return.
     */
    @Override
    public void disable(MerchantDisableReqVO merchantDisableVO) {
        throw new MethodNotSupportException();
    }
}
