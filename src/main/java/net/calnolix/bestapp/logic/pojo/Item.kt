package net.calnolix.bestapp.logic.pojo

import com.google.gson.annotations.SerializedName

/**
 * 游戏信息的抽象
 * @param userLike  用户是否点赞（默认false）
 * @param id    游戏id（必须非空）
 * @param type  游戏类型
 * @param url   游戏链接（必须非空）
 * @param title 游戏标题
 * @param author    创作者
 * @param imgs    游戏图标URL列表
 * @param like  点赞量
 * @param dislike   点踩量
 * @param fav   收藏量
 * @param online    在线人数
 * @param visits   历史游玩人数
 * @param created   创建时间
 * @param max   最大玩家数
 * @param description  游戏描述
 * @param purchases  付费项目（游戏内）描述
 * @param achievements  成就描述
 */
data class Item(
    var userLike:Boolean=false,
    var id:Long,
    val type:String,
    val url:String,

    @SerializedName("name")
    val title:String,
    @SerializedName("creator_name")
    val author:String,
    @SerializedName("thumbnails")
    var imgs: List<String>,
    @SerializedName("total_up_votes")
    var like:String,
    @SerializedName("total_down_votes")
    var dislike:String,
    @SerializedName("total_favorited")
    var fav:String,
    @SerializedName("players_online")
    var online:String,
    @SerializedName("total_visits")
    var visits:String,
    var created:String,
    @SerializedName("max_player")
    var max:String,

    val description:String,
    @SerializedName("game_passes")
    val purchases: List<Purchases>,
    @SerializedName("badges")
    val achievements: List<Achievements>
)
