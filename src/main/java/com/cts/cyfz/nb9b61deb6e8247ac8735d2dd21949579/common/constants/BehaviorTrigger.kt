/*
 * Behaviour trigger points, each paired with its string value.
 */
package com.cts.cyfz.nb9b61deb6e8247ac8735d2dd21949579.common.constants

/**
 * 用户行为触发点
 */
enum class BehaviorTrigger(val value: String) {
    COMIC_HOME_BANNER("comic_home_banner"),
    COMIC_CHANGE_WALL_CLICK("comic_change_wall_click"),
    COMIC_WALL_CLOSE("comic_wall_close")
}
