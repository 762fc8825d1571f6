package net.calnolix.bestapp.logic.pojo

import com.google.gson.annotations.SerializedName

/**
 * 游戏成就信息
 * @param imgUrl    成就图片URL列表
 * @param title    成就名
 * @param description    成就描述
 * @param rate    达成率
 * @param total    总拥有量
 * @param pastDay    过去24小时内获得的人数
 */
data class Achievements(
    @SerializedName("thumbnails")val imgUrl: List<String>,
    @SerializedName("name")val title:String,
    val description:String,
    @SerializedName("win_rate")val rate:Float,
    @SerializedName("total_awarded")val total:String,
    @SerializedName("past_day_awarded")val pastDay:String
)
