// Stand-in for the app's backend: the handler of each path the app's API interfaces call (paths
// relative to /api/comic/), answering from the seed data and each account's own state.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

private fun BackendServer.find(key: String, id: String): JsonObject =
    seed.objs(key).find { it.str("id") == id } ?: throw Refuse(404, "未找到: $id")

/** 章节所属的条目与章节本身 */
private fun BackendServer.chapterOf(key: String, id: String): Pair<JsonObject, JsonObject> {
    for (item in seed.objs(key)) item.objs("chapters").find { it.str("id") == id }?.let { return item to it }
    throw Refuse(404, "章节不存在: $id")
}

private fun canRead(ch: JsonObject) = ch.get("vip")?.asBoolean != true

private fun comicItem(c: JsonObject) = pick(c, "id", "name", "imgH", "imgW", "author", "notice", "serialize", "classId")
private fun novelItem(n: JsonObject) = pick(n, "id", "name", "picH", "author", "content", "tags", "classId")
private fun videoItem(v: JsonObject) = pick(v, "id", "name", "img")
private fun JsonObject.classes() = (get("classId") as? JsonArray)?.map { it.asString } ?: emptyList()

private fun MutableList<String>.front(id: String) {
    remove(id)
    add(0, id)
}

private fun BackendServer.newUser(): User {
    val t = seed.getAsJsonObject("user")
    val u = User("u${++serial}", t.str("name") + serial, t.str("gender"))
    t.entrySet().filter { it.value.isJsonArray }.forEach { (k, v) -> u.lists[k] = v.asJsonArray.map { it.asString }.toMutableList() }
    seed.objs("assets").forEach { u.assets += it.deepCopy() }
    seed.objs("orders").forEach { u.orders += it.deepCopy() }
    users[u.id] = u
    return u
}

private fun BackendServer.startRecord(u: User, shelf: String, id: String): String {
    u.list(shelf).front(id)
    return "r${++serial}".also { records[it] = u.id }
}

private fun BackendServer.endRecord(u: User, id: String): String {
    if (records[id] != u.id) throw Refuse(404, "阅读记录不存在: $id")
    records.remove(id)
    return "阅读记录已结束"
}

private fun BackendServer.checkCode(phone: String, code: String) {
    if (code.isEmpty() || codes[phone] != code) throw Refuse(400, "验证码错误")
}

private fun Req.record(to: MutableList<Report>, path: String): String {
    to += Report(path, body.entrySet().associate { it.key to s(it.key) })
    return "已记录"
}

/** 从收藏中删去 key 所列的 id（数组或逗号分隔），每个 id 先经 check 确认存在 */
private fun Req.remove(list: MutableList<String>, key: String, check: (String) -> Any): String {
    val ids = ids(key).ifEmpty { throw Refuse(400, "缺少参数: $key") }
    ids.forEach { check(it) }
    list.removeAll(ids)
    return "删除成功"
}

internal fun BackendServer.addRoutes() {
    val comics = seed.objs("comics")
    val novels = seed.objs("novels")
    val videos = seed.objs("videos")
    val byHot = comics.sortedByDescending { it.get("hot")?.asInt ?: 0 }
    val comic = { id: String -> find("comics", id) }
    val novel = { id: String -> find("novels", id) }
    val video = { id: String -> find("videos", id) }
    fun Req.owner() = user.also { val id = s("userId"); if (id.isNotEmpty() && id != it.id) throw Refuse(403, "用户不匹配") }
    fun Req.pageOf(items: List<JsonObject>, num: String, size: String) = page(items, int(num), int(size))
    /** 所传漫画的章节：未知章节或属于别的漫画的章节都拒绝 */
    fun Req.comicChapter(): JsonObject {
        val (c, ch) = chapterOf("comics", need("chapterId"))
        if (s("comicId").isNotEmpty() && s("comicId") != c.str("id")) throw Refuse(404, "章节不存在: ${s("chapterId")}")
        return ch
    }
    fun pages(ch: JsonObject): JsonArray {
        if (!canRead(ch)) throw Refuse(403, "VIP章节，解锁后才能阅读")
        return arr((1..ch.get("pages").asInt).map { obj("img" to "https://img.invalid/${ch.str("id")}-$it.png") })
    }

    // 用户
    on("user/login-oaid-umid") {
        val key = s("oaid") + "|" + s("umid") + "|" + s("deviceId")
        if (key == "||") need("deviceId")
        val id = devices.getOrPut(key) { newUser().id }
        val token = UUID.randomUUID().toString()
        tokens[token] = id
        obj("token" to token)
    }
    on("user/app/get/header/info") { seed.get("productSource") }
    on("user/findUserInfo") { user.let { obj("id" to it.id, "name" to it.name, "gender" to it.gender, "phone" to it.phone) } }
    on("user/updateUserInfo") {
        val u = user
        u.name = need("name")
        if (s("gender").isNotEmpty()) u.gender = s("gender")
        "修改成功"
    }
    on("user/underTheNameOfTheOrder") { arr(user.orders.map { pick(it, "orderId", "title", "price", "status") }) }
    on("user/obtainVerificationCode") { (100000 + (Math.random() * 900000).toInt()).toString().also { codes[need("phone")] = it } }
    on("user/checkPhoneNumberBoundByOtherAccount") {
        val phone = need("phone")
        val me = user
        users.values.any { it !== me && it.phone == phone }.toString()
    }
    on("user/bindPhone") {
        val phone = need("phone")
        val me = user
        checkCode(phone, s("code"))
        if (users.values.any { it !== me && it.phone == phone }) throw Refuse(400, "该手机号已被其他账号绑定")
        me.phone = phone
        "绑定成功"
    }
    on("user/unbindPhoneNumber") {
        val phone = need("phone")
        if (user.phone != phone) throw Refuse(400, "该手机号未绑定当前账号")
        checkCode(phone, s("code"))
        user.phone = ""
        "解绑成功"
    }

    // 首页
    on("home/getHomeRotatingData") { need("display"); arr(seed.getAsJsonArray("banner").map { comicItem(comic(it.asString)) }) }
    on("home/getHomeWaterfallFlow") { need("display"); pageOf(comics.map(::comicItem), "pageNo", "pageSize") }
    on("home/getMangaRankingList") { need("display"); obj("list" to arr(byHot.map(::comicItem))) }
    on("home/getModuleData") { need("display"); obj("list" to arr(seed.getAsJsonArray("module").map { comicItem(comic(it.asString)) })) }
    on("home/getHomeSearchRanking") { arr(seed.objs("hotSearch")) }
    on("home/getHomeComicSearch") {
        val t = need("txt")
        arr(comics.filter { it.str("name").contains(t, true) || it.str("author").contains(t, true) }.map(::comicItem))
    }

    // 漫画
    on("comic/classification") { arr(seed.objs("comicClasses")) }
    on("comic/classificationPage") {
        val c = s("classId")
        pageOf(comics.filter { c.isEmpty() || c in it.classes() }.map(::comicItem), "pageNum", "pageSize")
    }
    on("comic/comicMangaRanking") { pageOf(byHot.map(::comicItem), "pageNum", "pageSize") }
    on("comic/getComicUserClicksOnComic") {
        val c = comic(need("comicId"))
        pick(c, "id", "name", "imgH", "author", "notice").apply { add("chapterList", arr(c.objs("chapters").map { pick(it, "id", "chapterName", "vip") })) }
    }
    on("comic/comicDetailPageRecommendation") {
        val c = comic(need("comicId"))
        arr(comics.filter { it !== c }.sortedByDescending { o -> o.classes().count { it in c.classes() } }.map(::comicItem))
    }
    on("comic/comicDetailPageRecommendationSex") { need("gender"); byHot.take(3).joinToString(",") { it.str("id") } }
    on("comic/userClicksOnChapter") { pages(comicChapter()) }
    on("comic/menberUserClicksOnChapter") { user; pages(comicChapter()) }
    on("comic/queryMemberChapterUnlock") { user; canRead(comicChapter()) }
    on("comic/userByComicChapter") { canRead(chapterOf("comics", need("comicId")).second).toString() }
    on("comic/getChapterConfig") {
        val content = need("content")
        (body.get("list") as? JsonArray)?.map { it.asJsonObject }?.find { it.str("content") == content }
            ?: pick(body, "content", "degreeFreedom")
    }
    on("comic/getBarrageList") {
        val ch = need("chapterId")
        val comicId = s("comicId")
        val range = int("startTime")..int("endTime")
        arr(barrage.filter { it.str("chapterId") == ch && (comicId.isEmpty() || it.str("comicId") == comicId) && it.get("time").asInt in range }
            .map { pick(it, "content", "time") })
    }
    on("comic/sendBarrage") {
        user
        comicChapter()
        barrage += pick(body, "chapterId", "comicId", "content", "color", "size", "style").apply {
            need("content"); addProperty("time", int("time")); addProperty("page", int("page"))
        }
        true
    }
    on("comic/addComicCollect") { user.list("collects").front(comic(need("comicId")).str("id")); "收藏成功" }
    on("comic/deleteComicCollect") { remove(user.list("collects"), "comicId", comic) }
    on("comic/findComicCollect") { pageOf(user.list("collects").map { comicItem(comic(it)) }, "pageNum", "pageSize") }
    on("comic/findComicShelf") { pageOf(user.list("shelf").map { comicItem(comic(it)) }, "pageNum", "pageSize") }
    on("comic/delComicShelf") { val ids = ids("ids"); ids.forEach { comic(it) }; user.list("shelf").removeAll(ids); true }
    on("comic/userReadingRecordStart") {
        val id = need("comicId")
        val c = comics.find { it.str("id") == id } ?: chapterOf("comics", id).first
        startRecord(user, "shelf", c.str("id"))
    }
    on("comic/userReadingRecordEnd") { endRecord(user, need("comicId")) }

    // 小说
    on("book/bookHome") { obj("list" to arr(novels.map(::novelItem))) }
    on("book/bookClassList") { arr(seed.objs("novelClasses")) }
    on("book/novelClassificationPagination") {
        val c = s("classId")
        val ser = s("serialize")
        pageOf(novels.filter { (c.isEmpty() || it.str("classId") == c) && (ser.isEmpty() || it.str("serialize") == ser) }.map(::novelItem), "pageNum", "pageLimit")
    }
    on("book/bookSearch") {
        val t = need("bookName")
        arr(novels.filter { it.str("name").contains(t, true) || it.str("author").contains(t, true) }.map(::novelItem))
    }
    on("book/bookLovely") { val mine = userOrNull?.list("books") ?: emptyList(); arr(novels.filter { it.str("id") !in mine }.map(::novelItem)) }
    on("book/clickBook") {
        val n = novel(need("bookId"))
        novelItem(n).apply { add("bookChapter", arr(n.objs("chapters").map { pick(it, "id", "name", "vip") })) }
    }
    on("book/findBookChapterList") { pageOf(novel(need("bookId")).objs("chapters").map { pick(it, "id", "name", "vip") }, "num", "size") }
    on("book/clickBookChapter") {
        val (n, ch) = chapterOf("novels", need("chapterId"))
        if (n.str("id") != need("bookId")) throw Refuse(404, "章节不存在: ${s("chapterId")}")
        if (!canRead(ch)) throw Refuse(403, "VIP章节，解锁后才能阅读")
        pick(ch, "name", "content")
    }
    on("book/userByBookChapter") { canRead(chapterOf("novels", need("chapterId")).second).toString() }
    on("book/addComicCollect") { user.list("books").front(novel(need("bookId")).str("id")); "收藏成功" }
    on("book/bookDeleteFavorite") { remove(user.list("books"), "bookIdList", novel) }
    on("book/bookFavoriteList") { pageOf(user.list("books").map { novelItem(novel(it)) }, "pageNo", "pageSize") }
    on("book/BookshelfList") { pageOf(user.list("bookShelf").map { novelItem(novel(it)) }, "pageNo", "pageSize") }
    on("book/userBookReadingRecordStart") { startRecord(user, "bookShelf", novel(need("bookId")).str("id")) }
    on("book/userBookReadingRecordEnd") { endRecord(user, need("recordsId")) }

    // 视频与图片
    on("video/videoHome") { arr(videos.map(::videoItem)) }
    on("video/findVideoList") { pageOf(videos.map(::videoItem), "page", "size") }
    on("video/findShelfList") { pageOf(user.list("videoShelf").map { videoItem(video(it)) }, "page", "size") }
    on("video/findVideoCollectList") { pageOf(user.list("videos").map { videoItem(video(it)) }, "page", "size") }
    on("video/videoSearchFor") { val t = need("name"); arr(videos.filter { it.str("name").contains(t, true) }.map(::videoItem)) }
    on("video/clickVideo") {
        val v = video(need("videoId"))
        videoItem(v).apply { add("chapterList", arr(v.objs("chapters").map { pick(it, "id", "name", "vip") })) }
    }
    on("video/clickVideoChapter") {
        val (v, ch) = chapterOf("videos", need("chapterId"))
        if (v.str("id") != need("videoId")) throw Refuse(404, "章节不存在: ${s("chapterId")}")
        if (!canRead(ch)) throw Refuse(403, "VIP剧集，解锁后才能观看")
        pick(ch, "url")
    }
    on("video/userByVideoChapter") { canRead(chapterOf("videos", need("chapterId")).second) }
    on("video/clickVideoCollect") { user.list("videos").front(video(need("videoId")).str("id")); "收藏成功" }
    on("video/videoDeleteFavorites") { remove(user.list("videos"), "idList", video) }
    on("video/userVideoReadingRecordStart") { startRecord(user, "videoShelf", video(need("videoId")).str("id")) }
    on("video/userVideoReadingRecordEnd") { endRecord(user, need("recordsId")) }
    on("youliao/coimgHome") {
        val kind = s("kind")
        pageOf(seed.objs("pictures").filter { kind.isEmpty() || it.str("kind") == kind }.map { pick(it, "id", "name", "img") }, "more", "length")
    }
    on("youliao/coimgImages") {
        val p = find("pictures", need("lyid"))
        obj("list" to (1..p.get("images").asInt).map { "https://img.invalid/${p.str("id")}-$it.png" })
    }

    // 会员、支付、装扮、权益
    on("vip/getRechargeMessageList") { arr(seed.objs("recharge")) }
    on("vip/getMemberPriceListV3") { arr(seed.objs("prices")) }
    on("vip/getPaymentMethod") { arr(seed.objs("payMethods")) }
    on("vip/initiationOfPayments") {
        find("payMethods", need("methodId"))
        val price = find("prices", need("priceId"))
        val id = "o${++serial}"
        user.orders += obj("orderId" to id, "title" to price.str("title"), "price" to price.str("price"), "status" to "unpaid")
        obj("orderId" to id)
    }
    val order = { u: User, id: String -> u.orders.find { it.str("orderId") == id } ?: throw Refuse(404, "订单不存在: $id") }
    on("vip/queryPaymentResult") { order(user, need("orderId")); "unpaid" }
    on("vip/startPaymentFailed") { order(user, need("orderId")).addProperty("status", "failed: " + s("status")); "已记录" }
    on("member/memberComicList") {
        val c = s("classId")
        val ser = s("serialize")
        val names = seed.objs("comicClasses").associate { it.str("id") to it.str("name") }
        val list = comics.filter { m -> m.objs("chapters").any { it.get("vip").asBoolean } && (c.isEmpty() || c in m.classes()) && (ser.isEmpty() || m.str("serialize") == ser) }
            .map { obj("id" to it.str("id"), "comicName" to it.str("name"), "imgH" to it.str("imgH"), "classIdName" to it.classes().map { k -> names[k] }) }
        pageOf(list, "pageNum", "pageSize").get("list")
    }
    on("member/assetList") {
        val t = s("equityType")
        arr(owner().assets.filter { t.isEmpty() || it.str("equityType") == t }.map { pick(it, "userAssetId", "assetName", "img", "remark", "unlock", "useDress") })
    }
    on("member/useToAsset") {
        val u = owner()
        val a = u.assets.find { it.str("userAssetId") == need("userAssetId") } ?: throw Refuse(404, "装扮不存在: ${s("userAssetId")}")
        if (a.get("unlock").asInt == 0) throw Refuse(400, "该装扮尚未解锁")
        if (s("useDress") == "0") a.addProperty("useDress", 0)
        else u.assets.filter { it.str("equityType") == a.str("equityType") }.forEach { it.addProperty("useDress", if (it === a) 1 else 0) }
        true
    }
    on("member/equitiesList") {
        val u = user
        val list = seed.objs("equities").map { e -> pick(e, "id", "equityName", "equityIcon", "content", "label").apply { addProperty("drawStatus", if (e.str("id") in u.drawn) 2 else 0) } }
        pageOf(list, "page", "size").get("list")
    }
    on("member/drawEquity") { if (!user.drawn.add(find("equities", need("equityId")).str("id"))) throw Refuse(400, "该权益已领取"); true }

    // 青少年模式
    on("teenager/list") { arr(seed.objs("teenager")) }
    on("teenager/pageByName") {
        val name = need("name")
        val section = seed.objs("teenager").find { it.str("name") == name } ?: throw Refuse(404, "栏目不存在: $name")
        pageOf(section.objs("list"), "pageNum", "pageSize")
    }
    on("teenager/setPwd") { user.teenPwd = need("cspwd"); true }
    on("teenager/verificationCode") {
        val pwd = need("pwd")
        if (pwd != user.teenPwd && pwd != codes[s("password")]) throw Refuse(400, "密码或验证码错误")
        true
    }

    // 系统、行为、广告
    on("system/openApp") { "open" }
    on("system/closeApp") { "closed" }
    on("system/resourceAnomaly") {
        val id = need("resourceId")
        if (listOf("comics", "novels", "videos").none { k -> seed.objs(k).any { it.str("id") == id } }) throw Refuse(404, "资源不存在: $id")
        "已上报"
    }
    on("system/uploadUserErrorLogs") { need("errorLogs"); "已上传" }
    on("system/versionUpdate") {
        val current = need("versionCode").toIntOrNull() ?: throw Refuse(400, "参数错误: versionCode")
        val latest = seed.getAsJsonObject("version")
        if (latest.get("versionCode").asInt > current) pick(latest, "versionName", "url") else obj("versionName" to s("versionName"))
    }
    on("behavior/add") { need("triggerPoint"); record(behaviors, "behavior/add") }
    on("ad/loadAdInfo") { record(adReports, "ad/loadAdInfo") }
    on("ad/syncAdRecord") { record(adReports, "ad/syncAdRecord") }
    on("ad/serverCallback") { record(adReports, "ad/serverCallback"); false }
}
