package com.ixrabex.shop.myspace.event;

/**
 * 添加银行卡流程结束（添加银行卡页收到后关闭）
 */
public class FinishActivityEvent {
}
