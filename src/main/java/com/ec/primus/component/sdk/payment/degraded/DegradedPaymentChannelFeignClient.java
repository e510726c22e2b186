/*
 * Fallback for PaymentChannelFeignClient: the channel listing throws MethodNotSupportException
 * rather than returning an empty list, so callers can tell an outage from having no supported
 * channels.
 */
package com.ec.primus.component.sdk.payment.degraded;

import com.ec.primus.component.model.base.exception.MethodNotSupportException;
import com.ec.primus.component.model.payment.vo.PaymentChannelVO;
import com.ec.primus.component.sdk.payment.feign.PaymentChannelFeignClient;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class DegradedPaymentChannelFeignClient implements PaymentChannelFeignClient {

    @Override
    public List<PaymentChannelVO> listSupportedPaymentChannels() {
        throw new MethodNotSupportException();
    }
}
