/*
 * Fallback for PaymentOrderFeignClient covering all nine payment-order operations. It holds no
 * state, and each method throws MethodNotSupportException, so when this object stands in for a
 * failed remote call the caller gets an exception instead of a default value. It is a bean through
 * the component scan in PaymentAutoConfiguration, which is how the fallback reference on the Feign
 * client is resolved.
 */
package com.ec.primus.component.sdk.payment.degraded;

import com.ec.primus.commons.vo.PageResultVO;
import com.ec.primus.component.model.base.exception.MethodNotSupportException;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentNotifyReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderCloseReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderCreateReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderCreateRespVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderFindAllReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderGetReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderRefundReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderRefundRespVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderRefundStatusCheckReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderRefundStatusCheckRespVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentOrderVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentStatusCheckReqVO;
import com.ec.primus.component.model.payment.vo.paymentorder.PaymentStatusCheckRespVO;
import com.ec.primus.component.model.payment.vo.paymentorder.RefundNotifyReqVO;
import com.ec.primus.component.sdk.payment.feign.PaymentOrderFeignClient;

import org.springframework.stereotype.Component;

@Component
public class DegradedPaymentOrderFeignClient implements PaymentOrderFeignClient {

    @Override
    public PaymentOrderVO findPaymentOrder(PaymentOrderGetReqVO reqVO) {
        throw new MethodNotSupportException();
    }

    @Override
    public PageResultVO<PaymentOrderVO> findPaymentOrders(PaymentOrderFindAllReqVO paymentOrderFindAllVO) {
        throw new MethodNotSupportException();
    }

    /**
     * Throwing instead of returning a response means no caller can mistake a failed create for a
     * payment order that now exists.
     */
    @Override
    public PaymentOrderCreateRespVO create(PaymentOrderCreateReqVO paymentOrderCreateReqVO) {
        throw new MethodNotSupportException();
    }

    @Override
    public PaymentStatusCheckRespVO checkPaymentStatus(PaymentStatusCheckReqVO reqVO) {
        throw new MethodNotSupportException();
    }

    /**
     * A refund that could not reach the payment service surfaces as an exception, so callers must
     * not assume the refund was accepted; the same holds for the refund status check below.
     */
    @Override
    public PaymentOrderRefundRespVO refund(PaymentOrderRefundReqVO paymentOrderRefundReqVO) {
        throw new MethodNotSupportException();
    }

    @Override
    public PaymentOrderRefundStatusCheckRespVO checkRefundStatus(PaymentOrderRefundStatusCheckReqVO reqVO) {
        throw new MethodNotSupportException();
    }

    /**
     * The void operations close, handlePaymentNotify and handleRefundNotify also throw, so the
     * caller sees a failure instead of a normal return that would look like success.
     */
    @Override
    public void close(PaymentOrderCloseReqVO paymentOrderCloseVO) {
        throw new MethodNotSupportException();
    }

    /**
     * A payment or refund notification forwarded while the fallback is active is therefore not
     * treated as handled by the caller's flow.
     */
    @Override
    public void handlePaymentNotify(PaymentNotifyReqVO reqVO) {
        throw new MethodNotSupportException();
    }

    @Override
    public void handleRefundNotify(RefundNotifyReqVO reqVO) {
        throw new MethodNotSupportException();
    }
}
