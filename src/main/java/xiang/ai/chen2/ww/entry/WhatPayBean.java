package xiang.ai.chen2.ww.entry;

/**
 * 微信支付签名 (weixinpay_sign)
 */
public class WhatPayBean {
}
