package com.cynono.admob.player.concrete;

import com.cynono.admob.player.base.BaseComputerAi;

/** * 电脑猪八戒 * */
public class ZhuBaJieAi extends BaseComputerAi
{
}
