package com.cynono.admob.player.concrete;

import com.cynono.admob.player.base.BaseComputerAi;

/** * 电脑孙悟空 */
public class SunWuKongAi extends BaseComputerAi
{
}
