package net.calnolix.bestapp.logic.pojo

import com.google.gson.annotations.SerializedName

/**
 * 抽象化请求到的JSON
 */
data class ResponseList(
    @SerializedName("data")val content:List<Item>
)
