/*
 * Returns one shared AI player per type, creating it on the first request and caching it in a
 * static map so that later calls with the same type get the same object.
 */
package com.cynono.admob.player;

import com.cynono.admob.player.concrete.SunWuKongAi;
import com.cynono.admob.player.concrete.ZhuBaJieAi;
import com.cynono.admob.player.interfaces.IPlayer;

import java.util.HashMap;
import java.util.Map;

/** * 人工智能提供工厂 */
public class AiFactory
{
	/** * 映射Ai类型与Ai */
	private static final Map<Integer,IPlayer> ais = new HashMap<Integer,IPlayer>(2);
	public  static IPlayer getInstance(int AiType)
	{
		switch (AiType)
		{
			case 1:
				IPlayer ai = ais.get(AiType);
				if(ai == null)
				{
					ai = new ZhuBaJieAi();
					ais.put(AiType,ai);
				}
				break;
			case 2:
				IPlayer ai2 = ais.get(AiType);
				if(ai2 == null)
				{
					ai2 = new SunWuKongAi();
					ais.put(AiType,ai2);
				}
				break;
			default:
				break;
		}
		// Any type other than 1 or 2 never gets an entry, so for example getInstance(3) returns
		// null.
		return ais.get(AiType);
	}
}
