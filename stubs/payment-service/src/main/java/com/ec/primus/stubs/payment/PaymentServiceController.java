// Stand-in for the payment service, a server outside this project.
package com.ec.primus.stubs.payment;

import com.ec.primus.commons.vo.PageResultVO;
import com.ec.primus.component.model.payment.vo.merchant.*;
import com.ec.primus.component.model.payment.vo.paymentorder.*;
import com.ec.primus.component.model.payment.vo.tradetype.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Merchants, trade type configurations, payment orders and refunds, in memory. An unknown id answers
 * 404, a request that its rules refuse answers 400. Answers of a few fields are maps: same JSON.
 */
@RestController
public class PaymentServiceController {

    private static final List<Map<String, String>> CHANNELS = List.of(
            Map.of("code", "ALIPAY", "name", "Alipay"),
            Map.of("code", "WECHAT", "name", "WeChat Pay"));

    private static final List<Map<String, String>> TRADE_TYPES = List.of(
            Map.of("code", "ALIPAY_APP", "name", "Alipay in app", "paymentChannelCode", "ALIPAY"),
            Map.of("code", "ALIPAY_WAP", "name", "Alipay on mobile web", "paymentChannelCode", "ALIPAY"),
            Map.of("code", "WECHAT_APP", "name", "WeChat Pay in app", "paymentChannelCode", "WECHAT"),
            Map.of("code", "WECHAT_JSAPI", "name", "WeChat Pay in WeChat", "paymentChannelCode", "WECHAT"));

    private final AtomicLong ids = new AtomicLong();
    private final Map<Long, MerchantVO> merchants = new ConcurrentSkipListMap<>();
    private final Map<String, TradeTypeConfigurationVO> configurations = new ConcurrentSkipListMap<>();
    private final Map<Long, PaymentOrderVO> orders = new ConcurrentSkipListMap<>();
    private final Map<Long, Refund> refunds = new ConcurrentSkipListMap<>();

    // merchants

    @PostMapping("soa/merchantApi/create")
    public MerchantVO createMerchant(@RequestBody MerchantCreateReqVO reqVO) {
        MerchantVO merchant = new MerchantVO();
        merchant.setId(ids.incrementAndGet());
        merchant.setName(reqVO.getName());
        merchant.setEnabled(true);
        merchants.put(merchant.getId(), merchant);
        return merchant;
    }

    @PostMapping("soa/merchantApi/get")
    public MerchantVO getMerchant(@RequestBody MerchantGetReqVO reqVO) {
        return merchant(reqVO.getId());
    }

    @PostMapping("soa/merchantApi/findAll")
    public PageResultVO<MerchantVO> findAllMerchants(@RequestBody MerchantFindAllReqVO reqVO) {
        return page(new ArrayList<>(merchants.values()), reqVO.getPageNo(), reqVO.getPageSize());
    }

    @PostMapping("soa/merchantApi/update")
    public MerchantVO updateMerchant(@RequestBody MerchantUpdateReqVO reqVO) {
        MerchantVO merchant = merchant(reqVO.getId());
        merchant.setName(reqVO.getName());
        return merchant;
    }

    @PostMapping("soa/merchantApi/disable")
    public void disableMerchant(@RequestBody MerchantDisableReqVO reqVO) {
        merchant(reqVO.getId()).setEnabled(false);
    }

    // payment channels and trade types

    @PostMapping("soa/paymentChannelApi/listSupportedPaymentChannels")
    public List<Map<String, String>> listSupportedPaymentChannels() {
        return CHANNELS;
    }

    @PostMapping("soa/tradeTypeApi/listSupportedITradeTypes")
    public List<Map<String, String>> listSupportedTradeTypes() {
        return TRADE_TYPES;
    }

    @PostMapping("soa/tradeTypeApi/listSupportedAndEnableITradeTypes")
    public List<Map<String, String>> listSupportedAndEnableITradeTypes(@RequestBody TradeTypeEnableListReqVO reqVO) {
        merchant(reqVO.getMerchantId());
        return TRADE_TYPES.stream().filter(tradeType -> {
            TradeTypeConfigurationVO configuration = configurations.get(key(reqVO.getMerchantId(), tradeType.get("code")));
            return configuration != null && configuration.getEnabled();
        }).collect(Collectors.toList());
    }

    @PostMapping("soa/tradeTypeApi/updateMerchantTradeTypeConfiguration")
    public TradeTypeConfigurationVO updateMerchantTradeTypeConfiguration(@RequestBody TradeTypeConfigurationUpdateReqVO reqVO) {
        merchant(reqVO.getMerchantId());
        check(TRADE_TYPES.stream().anyMatch(tradeType -> tradeType.get("code").equals(reqVO.getTradeType())));
        TradeTypeConfigurationVO configuration = new TradeTypeConfigurationVO();
        BeanUtils.copyProperties(reqVO, configuration);
        configurations.put(key(reqVO.getMerchantId(), reqVO.getTradeType()), configuration);
        return configuration;
    }

    @PostMapping("soa/tradeTypeApi/getTradeTypeConfiguration")
    public TradeTypeConfigurationVO getTradeTypeConfiguration(@RequestBody TradeTypeConfigurationGetReqVO reqVO) {
        return found(configurations.get(key(reqVO.getMerchantId(), reqVO.getTradeType())));
    }

    @PostMapping("soa/tradeTypeApi/findAllTradeTypeConfigurationsByMerchantId")
    public List<TradeTypeConfigurationVO> findAllTradeTypeConfigurationsByMerchantId(@RequestBody TradeTypeConfigurationFindAllByMerchantReqVO reqVO) {
        merchant(reqVO.getMerchantId());
        return configurations.values().stream()
                .filter(configuration -> configuration.getMerchantId().equals(reqVO.getMerchantId()))
                .collect(Collectors.toList());
    }

    @PostMapping("soa/tradeTypeApi/findAllTradeTypeConfigurations")
    public PageResultVO<TradeTypeConfigurationVO> findAllTradeTypeConfigurations(@RequestBody TradeTypeConfigurationFindAllReqVO reqVO) {
        return page(new ArrayList<>(configurations.values()), reqVO.getPageNo(), reqVO.getPageSize());
    }

    /**
     * What the user has paid and kept: the PAID orders of that merchant, trade type and user, less
     * what was refunded.
     */
    @PostMapping("soa/tradeTypeApi/tradeTypeUserAccountInfoQuery")
    public Map<String, Object> tradeTypeUserAccountInfoQuery(@RequestBody TradeTypeUserAccountInfoQueryReqVO reqVO) {
        merchant(reqVO.getMerchantId());
        long paidAmount = orders.values().stream()
                .filter(order -> order.getMerchantId().equals(reqVO.getMerchantId()) && "PAID".equals(order.getStatus())
                        && order.getTradeType().equals(reqVO.getTradeType()) && order.getUserId().equals(reqVO.getUserId()))
                .mapToLong(order -> order.getAmount() - order.getRefundedAmount()).sum();
        return Map.of("userId", reqVO.getUserId(), "tradeType", reqVO.getTradeType(), "paidAmount", paidAmount);
    }

    // payment orders and refunds

    @PostMapping("soa/paymentOrderApi/create")
    public Map<String, Object> createPaymentOrder(@RequestBody PaymentOrderCreateReqVO reqVO) {
        check(merchant(reqVO.getMerchantId()).getEnabled());
        PaymentOrderVO order = new PaymentOrderVO();
        order.setId(ids.incrementAndGet());
        BeanUtils.copyProperties(reqVO, order);
        order.setRefundedAmount(0L);
        order.setStatus("WAIT_PAY");
        orders.put(order.getId(), order);
        return Map.of("paymentOrderId", order.getId(), "status", order.getStatus());
    }

    @PostMapping("soa/paymentOrderApi/findPaymentOrder")
    public PaymentOrderVO findPaymentOrder(@RequestBody PaymentOrderGetReqVO reqVO) {
        return order(reqVO.getPaymentOrderId());
    }

    @PostMapping("soa/paymentOrderApi/findPaymentOrders")
    public PageResultVO<PaymentOrderVO> findPaymentOrders(@RequestBody PaymentOrderFindAllReqVO reqVO) {
        merchant(reqVO.getMerchantId());
        List<PaymentOrderVO> merchantOrders = orders.values().stream()
                .filter(order -> order.getMerchantId().equals(reqVO.getMerchantId()))
                .collect(Collectors.toList());
        return page(merchantOrders, reqVO.getPageNo(), reqVO.getPageSize());
    }

    @PostMapping("soa/paymentOrderApi/checkPaymentStatus")
    public Map<String, Object> checkPaymentStatus(@RequestBody PaymentStatusCheckReqVO reqVO) {
        return Map.of("paymentOrderId", reqVO.getPaymentOrderId(), "status", order(reqVO.getPaymentOrderId()).getStatus());
    }

    @PostMapping("soa/paymentOrderApi/handlePaymentNotify")
    public synchronized void handlePaymentNotify(@RequestBody PaymentNotifyReqVO reqVO) {
        waitingOrder(reqVO.getPaymentOrderId()).setStatus(reqVO.getSuccess() ? "PAID" : "PAY_FAILED");
    }

    @PostMapping("soa/paymentOrderApi/close")
    public synchronized void close(@RequestBody PaymentOrderCloseReqVO reqVO) {
        waitingOrder(reqVO.getPaymentOrderId()).setStatus("CLOSED");
    }

    /**
     * Refunds a PAID order by at most what is neither refunded nor being refunded yet.
     */
    @PostMapping("soa/paymentOrderApi/refund")
    public synchronized Map<String, Object> refund(@RequestBody PaymentOrderRefundReqVO reqVO) {
        PaymentOrderVO order = order(reqVO.getPaymentOrderId());
        long processing = refunds.values().stream()
                .filter(refund -> refund.order == order && "PROCESSING".equals(refund.status))
                .mapToLong(refund -> refund.amount).sum();
        check("PAID".equals(order.getStatus())
                && reqVO.getAmount() <= order.getAmount() - order.getRefundedAmount() - processing);
        Refund refund = new Refund();
        refund.order = order;
        refund.amount = reqVO.getAmount();
        long refundId = ids.incrementAndGet();
        refunds.put(refundId, refund);
        return Map.of("refundId", refundId, "status", refund.status);
    }

    @PostMapping("soa/paymentOrderApi/handleRefundNotify")
    public synchronized void handleRefundNotify(@RequestBody RefundNotifyReqVO reqVO) {
        Refund refund = found(refunds.get(reqVO.getRefundId()));
        check("PROCESSING".equals(refund.status));
        refund.status = reqVO.getSuccess() ? "SUCCESS" : "FAILED";
        if (reqVO.getSuccess()) {
            refund.order.setRefundedAmount(refund.order.getRefundedAmount() + refund.amount);
        }
    }

    @PostMapping("soa/paymentOrderApi/checkRefundStatus")
    public Map<String, Object> checkRefundStatus(@RequestBody PaymentOrderRefundStatusCheckReqVO reqVO) {
        return Map.of("refundId", reqVO.getRefundId(), "status", found(refunds.get(reqVO.getRefundId())).status);
    }

    private static class Refund {
        private PaymentOrderVO order;
        private long amount;
        private String status = "PROCESSING";
    }

    private MerchantVO merchant(Long id) {
        return found(merchants.get(id));
    }

    private PaymentOrderVO order(Long id) {
        return found(orders.get(id));
    }

    private PaymentOrderVO waitingOrder(Long id) {
        PaymentOrderVO order = order(id);
        check("WAIT_PAY".equals(order.getStatus()));
        return order;
    }

    private static String key(Long merchantId, String tradeType) {
        return merchantId + "/" + tradeType;
    }

    private static <T> T found(T value) {
        if (value == null) {
            throw new ResponseStatusException(HttpStatus.NOT_FOUND);
        }
        return value;
    }

    private static void check(boolean rule) {
        if (!rule) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST);
        }
    }

    /**
     * Page pageNo (from 1) of pageSize items, with the count of all items as its total.
     */
    private static <T> PageResultVO<T> page(List<T> all, int pageNo, int pageSize) {
        PageResultVO<T> page = new PageResultVO<>();
        page.setTotal((long) all.size());
        page.setList(all.subList(Math.min(all.size(), (pageNo - 1) * pageSize), Math.min(all.size(), pageNo * pageSize)));
        return page;
    }
}
