package com.cynono.admob.player.concrete;

import com.cynono.admob.player.base.BasePlayer;
import com.cynono.admob.player.interfaces.IPlayer;

/** * 人类玩家 */
public class HumanPlayer extends BasePlayer implements IPlayer
{
}
