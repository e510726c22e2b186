/*
 * Feign client for trade types and per-merchant trade-type configuration, with each call a POST
 * under soa/tradeTypeApi. Two calls list trade types, one without a body and one filtered by a
 * request object. The others update or read a single configuration, list configurations for one
 * merchant, page through all configurations and query user account info. The path string, not the
 * method name, decides the endpoint: listSupportedTradeTypes posts to listSupportedITradeTypes.
 */
package com.ec.primus.component.sdk.payment.feign;

import com.ec.primus.commons.vo.PageResultVO;
import com.ec.primus.component.model.payment.vo.TradeTypeVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeConfigurationFindAllByMerchantReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeConfigurationFindAllReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeConfigurationGetReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeConfigurationUpdateReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeConfigurationVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeEnableListReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeUserAccountInfoQueryReqVO;
import com.ec.primus.component.model.payment.vo.tradetype.TradeTypeUserAccountInfoQueryRespVO;
import com.ec.primus.component.sdk.payment.degraded.DegradedTradeTypeFeignClient;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Uses the same service name as the other payment clients, with its own contextId and qualifier.
 * DegradedTradeTypeFeignClient is the fallback, and it throws on every method instead of returning
 * data.
 */
@FeignClient(qualifier = "tradeTypeFeignClient", contextId = "tradeTypeFeignClient", name = "${primus.component.service.payment}", fallback = DegradedTradeTypeFeignClient.class)
public interface TradeTypeFeignClient {

    /**
     * 查询支持的支付方式
     */
    @PostMapping(value = "soa/tradeTypeApi/listSupportedITradeTypes")
    List<TradeTypeVO> listSupportedTradeTypes();

    /**
     * 查询支持并开启的支付方式
     */
    @PostMapping(value = "soa/tradeTypeApi/listSupportedAndEnableITradeTypes")
    List<TradeTypeVO> listSupportedAndEnableITradeTypes(@RequestBody TradeTypeEnableListReqVO tradeTypeEnableListVO);

    /**
     * 更新商户的支持的渠道
     */
    @PostMapping(value = "soa/tradeTypeApi/updateMerchantTradeTypeConfiguration")
    TradeTypeConfigurationVO updateMerchantTradeTypeConfiguration(@RequestBody TradeTypeConfigurationUpdateReqVO reqVO);

    /**
     * 获取交易类型配置
     */
    @PostMapping(value = "soa/tradeTypeApi/getTradeTypeConfiguration")
    TradeTypeConfigurationVO getTradeTypeConfiguration(@RequestBody TradeTypeConfigurationGetReqVO reqVO);

    /**
     * 查询商户的交易类型配置
     */
    @PostMapping(value = "soa/tradeTypeApi/findAllTradeTypeConfigurationsByMerchantId")
    List<TradeTypeConfigurationVO> findAllTradeTypeConfigurationsByMerchantId(@RequestBody TradeTypeConfigurationFindAllByMerchantReqVO reqVO);

    /**
     * 查询所有交易类型配置
     */
    @PostMapping(value = "soa/tradeTypeApi/findAllTradeTypeConfigurations")
    PageResultVO<TradeTypeConfigurationVO> findAllTradeTypeConfigurations(@RequestBody TradeTypeConfigurationFindAllReqVO reqVO);

    /**
     * 交易类型用户账户信息查询
     */
    @PostMapping(value = "soa/tradeTypeApi/tradeTypeUserAccountInfoQuery")
    TradeTypeUserAccountInfoQueryRespVO tradeTypeUserAccountInfoQuery(@RequestBody TradeTypeUserAccountInfoQueryReqVO reqVO);
}
