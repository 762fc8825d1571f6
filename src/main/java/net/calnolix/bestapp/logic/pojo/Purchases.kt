package net.calnolix.bestapp.logic.pojo

import com.google.gson.annotations.SerializedName

/**
 * 游戏内付费项目
 * @param imgUrl    游戏内付费项目图片URL列表
 * @param title    付费项目名
 * @param cost  付费项目价格
 */
data class Purchases(
    @SerializedName("thumbnails")val imgUrl: List<String>,
    @SerializedName("name")val title:String,
    @SerializedName("price")val cost:String
)
