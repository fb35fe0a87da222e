/*
 * Replacement server for the app's backend: the in-memory state and the endpoints. Every API path
 * of the app's ApiService is one row of the route table below; each answers the envelope
 * {success, code, msg, data} the app's ApiResponse reads (code 200 = ok, 204 = token missing,
 * unknown or expired, 808 = daily find quota used up, 400/404 = refused with a message).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Holds all state in memory, built from the seed JSON, so accounts, shelves, requests and notices
 * last only as long as this object. dispatch collapses repeated slashes and trims the path,
 * settles due find requests, then tries routes in table order, where "#" matches only an integer
 * of up to nine digits. An auth route without a live token answers 204; otherwise a new local date
 * resets the user's daily counters and the handler's result, or an ApiError's code and message, is
 * wrapped in the envelope. The package-level synchronized methods let the surrounding server
 * change state between requests.
 */
final class Backend {

    static final class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    interface H { Object run(Req r); }

    static final class Req {
        User user;
        JsonObject body;
        final List<Integer> ids = new ArrayList<>();
        String s(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }
        int i(String k, int def) {
            try { return s(k).isEmpty() ? def : (int) Double.parseDouble(s(k)); } catch (NumberFormatException e) { return def; }
        }
        int id(int n) { return ids.get(n); }
    }

    private static final class Route {
        final String[] segs; final boolean auth; final H h;
        Route(String path, boolean auth, H h) { this.segs = path.split("/"); this.auth = auth; this.h = h; }
    }

    static final class User {
        int id; String uuid = "", userName = "", version = "", nickname, avatar, mobile, wxId = "";
        int xcx, level, levelProgress, used, bonus, rewards;
        String day = "";
        long readPassUntil;
        final Map<Integer, Shelved> shelf = new LinkedHashMap<>();
        final Map<Integer, int[]> progress = new HashMap<>(); // book id -> {chapter id, chapter num}
        final Set<Integer> subs = new HashSet<>(), unlocked = new HashSet<>();
    }

    static final class Shelved { int bookId; String subTxt = ""; long touched; }

    static final class Book {
        int id, classId, isEnd, isAd, unlockNum, score, hot, color, reads;
        String key, name, author, className, digest, man, woman, roles;
        List<String> tags = new ArrayList<>();
        final List<Chapter> chapters = new ArrayList<>();
    }

    static final class Chapter { int id, num; String name; List<String> parts; boolean locked; }

    static final class FindReq {
        int id, userId, isHide, status, bookId, subCount;
        String bookName, man, woman, clue, tagId;
        long created, resolvedAt;
        boolean released;
        final Set<Integer> followers = new LinkedHashSet<>();
        final List<String> replies = new ArrayList<>();
    }

    static final class Notice {
        int id, userId, type, bookId; String title, content, url, urlName; boolean read, found; long created;
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private static final DateTimeFormatter SHORT = DateTimeFormatter.ofPattern("MM-dd HH:mm").withZone(ZoneId.systemDefault());

    private final JsonObject seed;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, long[]> tokens = new HashMap<>(); // token -> {user id, expires at}
    private final Map<Integer, Book> books = new LinkedHashMap<>();
    private final List<FindReq> finds = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<String, String[]> sms = new HashMap<>(); // mobile -> {code, expires at}
    private final List<Map<String, Object>> reports = new ArrayList<>(); // feedback, suggestions, ad views
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    // notice ids are apart from request ids: v2/bh/user/book/{id} takes either
    private int nextUser = 10001, nextFind = 1, nextNotice = 100001;
    private String latestVersion;
    private int latestCode;

    Backend(JsonObject seed) {
        this.seed = seed;
        JsonObject up = seed.getAsJsonObject("update");
        latestVersion = up.get("version").getAsString();
        latestCode = up.get("version_code").getAsInt();
        for (JsonElement e : seed.getAsJsonArray("books")) {
            JsonObject o = e.getAsJsonObject();
            Book b = new Book();
            b.id = o.get("id").getAsInt(); b.key = str(o, "book_key"); b.name = str(o, "book_name"); b.author = str(o, "author");
            b.classId = o.get("class_id").getAsInt(); b.className = str(o, "class_name"); b.digest = str(o, "digest");
            b.isEnd = o.get("is_end").getAsInt(); b.isAd = o.get("is_ad").getAsInt(); b.man = str(o, "man"); b.woman = str(o, "woman");
            b.roles = str(o, "roles"); b.unlockNum = o.get("unlock_num").getAsInt(); b.score = o.get("score").getAsInt();
            // The seed colour is "#RRGGBB"; dropping the "#" leaves the hex digits, parsed base 16
            // into the RGB int that coverColor returns for this book's cover.
            b.hot = o.get("hot").getAsInt(); b.color = Integer.parseInt(str(o, "color").substring(1), 16);
            for (JsonElement t : o.getAsJsonArray("tags")) b.tags.add(t.getAsString());
            for (JsonElement c : o.getAsJsonArray("chapters")) {
                JsonObject co = c.getAsJsonObject();
                List<String> parts = new ArrayList<>();
                for (JsonElement p : co.getAsJsonArray("parts")) parts.add(p.getAsString());
                addChapterTo(b, str(co, "name"), parts, co.has("locked") && co.get("locked").getAsBoolean());
            }
            books.put(b.id, b);
        }
        for (JsonElement e : seed.getAsJsonArray("wall_users")) {
            User u = new User();
            u.id = e.getAsJsonObject().get("id").getAsInt();
            u.nickname = str(e.getAsJsonObject(), "nickname");
            u.avatar = "/static/avatar/" + u.id + ".png";
            users.put(u.id, u);
        }
        for (JsonElement e : seed.getAsJsonArray("wall_requests")) {
            JsonObject o = e.getAsJsonObject();
            FindReq f = newFind(o.get("user").getAsInt(), str(o, "book_name"), str(o, "man"), str(o, "woman"), str(o, "clue"),
                    str(o, "tag_id"), 0, now() - o.get("age_minutes").getAsLong() * 60_000L);
            f.subCount = o.get("sub_count").getAsInt();
        }
        routes();
    }

    // ---- dispatch ----

    synchronized Map<String, Object> dispatch(String path, JsonObject body, List<String> tokenHeaders) {
        String[] segs = path.replaceAll("/+", "/").replaceAll("^/|/$", "").split("/");
        settleFinds(false);
        for (Route rt : routes) {
            if (!matches(rt.segs, segs)) continue;
            Req r = new Req();
            r.body = body;
            r.user = userFor(tokenHeaders);
            // Only "#" segments are collected, in path order, and matches has already checked they
            // hold at most nine digits, so parseInt cannot overflow: "v2/book/chapter_roll/3/12"
            // gives ids [3, 12].
            for (int i = 0; i < segs.length; i++) if (rt.segs[i].equals("#")) r.ids.add(Integer.parseInt(segs[i]));
            if (rt.auth && r.user == null) return envelope(204, "登录已过期，请重新登录", m());
            if (r.user != null) today(r.user);
            try {
                return envelope(200, "success", rt.h.run(r));
            } catch (ApiError e) {
                return envelope(e.code, e.getMessage(), m());
            }
        }
        return envelope(404, "接口不存在：" + path, m());
    }

    private static boolean matches(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return false;
        for (int i = 0; i < segs.length; i++) {
            if (pattern[i].equals("#") ? !segs[i].matches("-?\\d{1,9}") : !pattern[i].equals(segs[i])) return false;
        }
        return true;
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return m("success", code == 200, "code", code, "msg", msg, "data", data);
    }

    private User userFor(List<String> headers) {
        for (String t : headers) {
            long[] tok = tokens.get(t.trim());
            // The first header naming an unexpired token wins; expireTokens sets every expiry to
            // 0, so after it every auth route answers 204 until the app logs in again.
            if (tok != null && tok[1] > now()) return users.get((int) tok[0]);
        }
        return null;
    }

    private void pub(String path, H h) { routes.add(new Route(path, false, h)); }
    private void auth(String path, H h) { routes.add(new Route(path, true, h)); }

    // ---- the route table ----

    private void routes() {
        // session and configuration
        pub("v2/user/login", this::login);
        pub("v2/sys/cfg", r -> seed.get("sys_cfg"));
        pub("v2/zw/conf", r -> seed.get("zw_conf"));
        pub("v2/sys/ad", r -> seed.get("sys_ad"));
        pub("v2/sys/ad/switch", r -> {
            JsonObject sw = seed.getAsJsonObject("ad_switch");
            String page = r.s("page");
            return sw.has(page) ? sw.get(page) : sw.get("default");
        });
        pub("v2/sys/fkratio/list", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("feedback_reasons")) {
                out.add(m("id", e.getAsJsonObject().get("id").getAsInt(), "name", str(e.getAsJsonObject(), "name"), "select", false));
            }
            return out;
        });
        pub("v2/book/tag/list", r -> seed.get("tags"));
        pub("v2/sys/banner", r -> seed.get("banners"));
        auth("v2/tool/update", this::update);

        // mall and recommendations
        pub("v2/sys/renqi", r -> m("book_list", briefs(sorted(Comparator.comparingInt((Book b) -> -(b.hot + b.reads))), 5), "ui", ui("renqi")));
        pub("v2/sys/hot_rec", r -> m("book_list", briefs(sorted(Comparator.comparingInt((Book b) -> -shelvedCount(b))), 8), "ui", ui("hot_rec")));
        pub("v2/sys/jingpin", r -> {
            // four a page, so the few seeded books still fill more than one page of the mall's load-more
            Map<String, Object> p = paged(briefs(sorted(Comparator.comparingInt((Book b) -> -b.score)), 1000), r.i("page", 1), 4, "book_list");
            p.put("ui", ui("jingpin"));
            return p;
        });
        pub("v2/sys/xiandu", r -> m("book_list", briefs(books.values().stream().filter(b -> b.isEnd == 0).collect(Collectors.toList()), 10), "ui", ui("xiandu")));
        auth("v2/sys/group_rec", r -> m("book_list", briefs(sorted(Comparator.comparingInt((Book b) -> r.user.shelf.containsKey(b.id) ? 1 : 0)), 1000), "ui", ui("group_rec")));
        auth("v2/book/suggest", r -> {
            List<Object> out = new ArrayList<>();
            for (Book b : sorted(Comparator.comparingInt((Book b) -> -b.score))) {
                if (!r.user.progress.containsKey(b.id) && out.size() < 3) {
                    out.add(m("author", b.author, "book_id", b.id, "book_name", b.name, "cover_pic", cover(b), "digest", b.digest, "tag", b.tags));
                }
            }
            return out;
        });
        auth("v2/book/first_book", r -> firstBook(r.user));
        auth("v2/sys/book_group", r -> seed.get("book_group"));

        // books, chapters, catalogue
        auth("v2/book/info/#", r -> m("book_info", bookInfo(r.user, book(r.id(0)))));
        auth("v2/book/chapter_roll/#/#", r -> chapter(r.user, book(r.id(0)), r.id(1)));
        auth("v1/book/chapter/#/#", r -> chapter(r.user, book(r.id(0)), r.id(1)));
        auth("v2/book/catalogue/#/#", r -> catalogue(r.user, book(r.id(0)), r.id(1)));
        auth("v2/book/sub/add/#", r -> {
            Book b = book(r.id(0));
            r.user.subs.add(b.id);
            Map<String, Object> info = bookInfo(r.user, b);
            return m("btn_text", info.get("btn_text"), "is_sub", true, "over_name", info.get("over_name"), "over_tips", info.get("over_tips"));
        });
        auth("v2/user/feedback", r -> {
            if (r.i("ratio_id", 0) == 0 && r.s("content").isEmpty()) throw new ApiError(400, "请选择或填写反馈内容");
            book(r.i("book_id", 0));
            report(r, "feedback", "book_id", "chapter_id", "ratio_id", "content");
            return m("is_auth", r.user.wxId.isEmpty() ? 0 : 1, "user_id", r.user.id);
        });

        // shelf
        auth("v2/user/collect", r -> shelf(r.user));
        auth("v2/user/shelf_size", r -> shelfSize(r.user));
        auth("v2/book/book_ext", r -> {
            // the shelf reloads its list after this answer: taking a book by its number shelves it
            Book b = byCode(r.s("book_code").isEmpty() ? r.s("ts_key") : r.s("book_code"));
            shelve(r.user, b.id);
            return bookExt(b);
        });
        auth("v2/book/join_book", r -> {
            Book b = byCode(r.s("book_id"));
            if (r.user.shelf.containsKey(b.id)) throw new ApiError(400, "《" + b.name + "》已经在书架上了");
            shelve(r.user, b.id);
            return m();
        });
        auth("v2/bh/add/#", r -> { shelve(r.user, book(r.id(0)).id); return m(); });
        auth("v2/user/collect/delete/#", r -> {
            if (r.user.shelf.remove(r.id(0)) == null) throw new ApiError(400, "书架上没有这本书");
            return m();
        });
        auth("v2/book/sub/update/#", r -> {
            Shelved s = r.user.shelf.get(r.id(0));
            if (s != null) s.subTxt = "";
            return m();
        });

        // find requests ("zw") and the legacy wall ("bh") over the same requests
        auth("v2/zw/list", this::wall);
        auth("v2/bh/list", r -> paged(rows(r.user, publicFinds(Comparator.comparingLong((FindReq f) -> -f.created))), r.i("page", 1), 10, "data"));
        auth("v2/bh/find", r -> rows(r.user, searchFinds(r.s("book_name"))));
        auth("v2/zw/find", r -> {
            String name = r.s("book_name");
            if (name.isEmpty()) throw new ApiError(400, "请输入书名");
            List<Object> rows = rows(r.user, searchFinds(name));
            String esc = name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            String words = rows.isEmpty() ? "没有找到与“<font color='#FF5A5F'>" + esc + "</font>”相关的求书"
                    : "找到<font color='#FF5A5F'>" + rows.size() + "</font>条与“" + esc + "”相关的求书";
            return m("current_page", 1, "list", rows, "last_page", 1, "per_page", Math.max(rows.size(), 1), "search_words", words);
        });
        auth("v2/zw/sub", r -> {
            FindReq f = find(r.i("zw_id", 0));
            if (f.userId == r.user.id) throw new ApiError(400, "这是你发起的求书");
            if (f.followers.contains(r.user.id)) throw new ApiError(400, "你已经+1过了");
            useQuota(r.user);
            f.followers.add(r.user.id);
            f.subCount++;
            return m();
        });
        auth("v2/zw/save", r -> {
            saveFind(r.user, r.s("book_name"), r.s("man"), r.s("woman"), r.s("clue"), r.s("book_tag_id"), r.i("is_hide", 0));
            return toast("求书已提交，找到后会第一时间通知你");
        });
        auth("v2/bh/save", r -> {
            saveFind(r.user, r.s("book_name"), r.s("role_info"), "", r.s("clue"), r.s("book_type"), r.i("is_hide", 0));
            return "求书已提交";
        });
        auth("v2/zw/quota", r -> {
            User u = r.user;
            int left = limit(u) - u.used;
            boolean canReward = u.rewards < seedInt("reward_daily_max");
            return m("btn_txt", left > 0 ? "提交求书（今日还可求" + left + "次）" : "今日求书次数已用完",
                    "ad_tips", canReward ? "看视频可增加1次求书机会" : "今日看视频次数已用完，明天再来吧",
                    "btn_click", left > 0 ? 1 : 0, "tips_click", canReward ? 1 : 0);
        });
        auth("v2/zw/quota/check", r -> {
            int limit = r.user.rewards >= seedInt("reward_daily_max") ? 1 : 0;
            return m("limit", limit, "limits", limit, "limit_tips", "今日看视频次数已用完，明天再来吧",
                    "zw_time_limit", limit(r.user), "zw_time_used", r.user.used);
        });
        auth("v2/zw/user/list", r -> {
            int status = r.i("status", 0);
            List<FindReq> mine = mine(r.user).stream().filter(f -> f.status == status).collect(Collectors.toList());
            return paged(rows(r.user, mine), r.i("page", 1), 10, "data");
        });
        auth("v2/bh/user/count", r -> counts(r.user));
        auth("v2/zw/user/count", r -> counts(r.user));
        auth("v2/zw/user/book/#", r -> {
            FindReq f = mineFind(r.user, r.id(0));
            if (f.status == 0) throw new ApiError(400, "还在找书中，请耐心等待");
            if (f.status == 2) { // "find again": back to in progress
                f.status = 0;
                f.created = now();
                f.replies.add("已重新发起找文");
            }
            return m("book_id", f.bookId);
        });
        auth("v2/bh/user/book/#", r -> {
            // a found request's id, or an update notice's (the 已更新 list's 阅读): its book goes on the shelf
            Notice n = noticesOf(r.user).stream().filter(o -> o.id == r.id(0)).findFirst().orElse(null);
            FindReq f = n == null ? mineFind(r.user, r.id(0)) : null;
            int bookId = n != null ? n.bookId : f.status == 1 ? f.bookId : 0;
            if (bookId == 0) throw new ApiError(400, "这本书还没有找到");
            if (!r.user.shelf.containsKey(bookId)) shelve(r.user, bookId);
            return m("book_id", bookId);
        });
        auth("v2/zw/del/#", r -> {
            FindReq f = mineFind(r.user, r.id(0));
            if (f.userId == r.user.id) finds.remove(f);
            else f.followers.remove(r.user.id);
            return m();
        });
        auth("v2/zw/feedback", r -> {
            FindReq f = mineFind(r.user, r.i("zw_id", 0));
            f.replies.add("已收到反馈：" + (r.s("content").isEmpty() ? "内容有误" : r.s("content")) + "，正在核对");
            report(r, "zw_feedback", "zw_id", "content");
            return toast("反馈成功，我们会尽快处理");
        });
        auth("v2/zw/feedback_update", r -> {
            FindReq f = mineFind(r.user, r.i("zw_id", 0));
            if (f.status != 1) throw new ApiError(400, "这本书还没有找到");
            f.replies.add("已提醒作者尽快更新");
            return toast("催更成功");
        });
        auth("v2/zw/fast_send", r -> {
            FindReq f = mineFind(r.user, r.i("zw_id", 0));
            if (f.status != 1) throw new ApiError(400, "这本书还没有找到");
            f.released = true;
            f.replies.add("已加急审核，现在可以阅读了");
            return m();
        });
        auth("v2/zw/advert/save", r -> { report(r, "advert", "start_time", "end_time", "duration"); return m("tips", "感谢观看"); });

        // notices and messages
        auth("v2/book/updated/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Notice n : noticesOf(r.user)) rows.add(noticeRow(n));
            return m("notice_list", paged(rows, r.i("page", 1), 20, "data"));
        });
        auth("v2/book/updated/del", r -> {
            if (!notices.removeIf(n -> n.id == r.i("notice_id", 0) && n.userId == r.user.id)) throw new ApiError(400, "消息不存在");
            return m();
        });
        auth("v2/bh/msg/count", r -> (int) noticesOf(r.user).stream().filter(n -> !n.read).count());
        auth("v2/bh/msg/update", r -> { noticesOf(r.user).forEach(n -> n.read = true); return m(); });
        auth("v2/zw/found_notice", r -> {
            for (Notice n : noticesOf(r.user)) {
                if (!n.found) continue;
                Book b = books.get(n.bookId);
                return m("book_id", b.id, "book_name", b.name, "cover_pic", cover(b), "tag", b.tags, "tags", tagsLine(b), "title", n.title);
            }
            return m("book_id", 0, "book_name", "", "cover_pic", "", "tag", new ArrayList<>(), "tags", "", "title", "");
        });

        // user, rewards, phone, WeChat
        auth("v2/user/info", r -> userInfo(r.user));
        auth("v2/user/suggest", r -> {
            if (r.s("content").isEmpty()) throw new ApiError(400, "请输入反馈内容");
            report(r, "suggest", "content");
            return m();
        });
        auth("v2/user/ad", this::reward);
        auth("v2/sys/share", r -> {
            JsonObject s = seed.getAsJsonObject("share");
            return m("description", str(s, "description"), "img_url", str(s, "img_url"), "openid", r.user.wxId,
                    "title", str(s, "title"), "url", str(s, "url") + "?uid=" + r.user.id);
        });
        auth("v2/user/get_xcx_switch", r -> m("xcx_switch", r.user.xcx, "switch", r.user.xcx));
        auth("v2/user/set_xcx_switch", r -> {
            r.user.xcx = 1 - r.user.xcx;
            return m("xcx_switch", r.user.xcx, "switch", r.user.xcx);
        });
        auth("v2/sys/sms_send", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1_000_000));
            sms.put(mobile, new String[]{code, String.valueOf(now() + 300_000L)});
            // No SMS is sent here: the code goes to the server's console, and smsCode lets the
            // surrounding server read it back; mobile_bind accepts it for 300 seconds and removes
            // it once used.
            System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
            return m();
        });
        auth("v2/sys/mobile_bind", r -> {
            String mobile = r.s("mobile");
            String[] sent = sms.get(mobile);
            if (sent == null || !sent[0].equals(r.s("sms_code")) || Long.parseLong(sent[1]) < now()) {
                throw new ApiError(400, "验证码错误或已过期");
            }
            for (User o : users.values()) {
                if (o != r.user && mobile.equals(o.mobile)) throw new ApiError(400, "该手机号已绑定其他账号");
            }
            sms.remove(mobile);
            r.user.mobile = mobile;
            return m("tips_msg", "绑定成功");
        });
        auth("v2/user/wx_login", r -> {
            if (r.s("code").isEmpty()) throw new ApiError(400, "微信授权失败");
            // The WeChat code is not exchanged with WeChat here: the first 16 hex digits of its
            // SHA-256 become the open id, so the same code always gives the same account binding.
            String openId = "wx_" + sha256(r.s("code")).substring(0, 16);
            for (User o : users.values()) {
                if (o != r.user && openId.equals(o.wxId)) throw new ApiError(400, "该微信已绑定其他账号");
            }
            User u = r.user;
            u.wxId = openId;
            u.nickname = "微信用户" + openId.substring(openId.length() - 4);
            u.avatar = "/static/avatar/" + openId + ".png";
            return m("avatar_url", u.avatar, "is_auth", 1, "is_wx_auth", 1, "level", levelName(u), "mobile", u.mobile == null ? "" : u.mobile,
                    "nickname", u.nickname, "user_id", u.id, "uid", u.id, "mid", u.id, "openId", openId);
        });
        auth("v2/user/wx_logout", r -> {
            User u = r.user;
            u.wxId = "";
            u.nickname = "书友" + u.id;
            u.avatar = "/static/avatar/" + u.id + ".png";
            return userInfo(u);
        });
    }

    // ---- session ----

    private Object login(Req r) {
        String uuid = r.s("uuid");
        if (uuid.isEmpty()) throw new ApiError(400, "缺少设备标识");
        User u = null;
        for (User o : users.values()) if (uuid.equals(o.uuid)) u = o;
        if (u == null) {
            u = new User();
            u.id = nextUser++;
            u.uuid = uuid;
            u.nickname = "书友" + u.id;
            u.avatar = "/static/avatar/" + u.id + ".png";
            users.put(u.id, u);
            for (JsonElement e : seed.getAsJsonArray("notices")) {
                JsonObject o = e.getAsJsonObject();
                notice(u.id, o.get("type").getAsInt(), 0, str(o, "title"), str(o, "content"), str(o, "url"), str(o, "url_name"), false);
            }
        }
        u.userName = r.s("user_name");
        u.version = r.s("version");
        String token = UUID.randomUUID().toString().replace("-", "");
        int expire = seedInt("token_expire_seconds");
        tokens.put(token, new long[]{u.id, now() + expire * 1000L});
        return m("token_info", m("expire", expire, "token", token), "user_info", userInfo(u));
    }

    synchronized void expireTokens() {
        for (long[] t : tokens.values()) t[1] = 0;
    }

    synchronized void setAdOn(String index, int on) {
        for (JsonElement e : seed.getAsJsonObject("sys_ad").getAsJsonArray("ad_conf")) {
            if (str(e.getAsJsonObject(), "index").equals(index)) e.getAsJsonObject().addProperty("on", on);
        }
    }

    synchronized void setAdSlots(String index, String first, long csjId, long gdtId) {
        for (JsonElement e : seed.getAsJsonObject("sys_ad").getAsJsonArray("ad_conf")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "index").equals(index)) continue;
            o.addProperty("first", first);
            o.getAsJsonObject("position").getAsJsonObject("csj").addProperty("id", csjId);
            o.getAsJsonObject("position").getAsJsonObject("gdt").addProperty("id", gdtId);
        }
    }

    private Map<String, Object> userInfo(User u) {
        return m("is_auth", u.wxId.isEmpty() ? 0 : 1, "user_id", u.id, "nickname", u.nickname, "level", levelName(u), "mobile", u.mobile,
                "is_wx_auth", u.wxId.isEmpty() ? 0 : 1, "avatar_url", u.avatar, "user_char_id", u.wxId,
                "userId", u.id, "bind", u.mobile == null ? 0 : 1);
    }

    private Object update(Req r) {
        JsonObject up = seed.getAsJsonObject("update");
        boolean newer = compareVersions(latestVersion, r.user.version) > 0;
        // An empty client version gets the latest version echoed, and must_mark is sent only when
        // the latest is strictly newer, so an up-to-date client never sees a forced update.
        String v = newer || r.user.version.isEmpty() ? latestVersion : r.user.version;
        return m("download_url", str(up, "download_url"), "must_mark", newer ? up.get("must_mark").getAsInt() : 0, "version", v,
                "update_title", str(up, "update_title"), "update_content", str(up, "update_content"), "pop_title", str(up, "pop_title"),
                "pop_tips", str(up, "pop_tips"), "update_way", str(up, "update_way"), "btn_txt", str(up, "btn_txt"),
                "versionName", v, "versionCode", latestCode);
    }

    static int compareVersions(String a, String b) {
        // Splits on runs of non-digits and compares number by number, counting missing or empty
        // parts as 0: "1.10" against "1.9" gives 1 because 10 > 9, and "1.2" equals "1.2.0".
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    synchronized void setLatestVersion(String version, int code) {
        latestVersion = version;
        latestCode = code;
    }

    synchronized String latestVersion() { return latestVersion; }

    // ---- books ----

    private Book book(int id) {
        Book b = books.get(id);
        if (b == null) throw new ApiError(404, "书籍不存在");
        return b;
    }

    /** A book by its code (book_key, any case) or its numeric id. */
    private Book byCode(String code) {
        for (Book b : books.values()) if (b.key.equalsIgnoreCase(code) || String.valueOf(b.id).equals(code)) return b;
        throw new ApiError(404, code.isEmpty() ? "请输入书号" : "没有找到书号为" + code + "的书");
    }

    private List<Book> sorted(Comparator<Book> c) {
        return books.values().stream().sorted(c.thenComparingInt(b -> b.id)).collect(Collectors.toList());
    }

    private List<Object> briefs(List<Book> list, int max) {
        List<Object> out = new ArrayList<>();
        for (Book b : list.subList(0, Math.min(max, list.size()))) {
            out.add(m("author", b.author, "book_id", b.id, "book_name", b.name, "cover_pic", cover(b), "digest", b.digest,
                    "tag", b.tags, "tags", tagsLine(b), "truing_cover", "", "truing_name", ""));
        }
        return out;
    }

    private Object ui(String name) { return seed.getAsJsonObject("ui").get(name); }

    private static String cover(Book b) { return "/static/cover/" + b.id + ".png"; }

    private static String tagsLine(Book b) {
        return b.className + " · " + (b.isEnd == 1 ? "完结" : "连载") + " · " + b.chapters.size() + "章";
    }

    private int shelvedCount(Book b) {
        int n = b.hot;
        for (User u : users.values()) if (u.shelf.containsKey(b.id)) n += 10;
        return n;
    }

    private Map<String, Object> bookInfo(User u, Book b) {
        int[] p = u.progress.get(b.id);
        boolean sub = u.subs.contains(b.id);
        return m("author", b.author, "book_key", b.key, "book_name", b.name, "chapter_num", p == null ? 0 : p[1],
                "class_id", b.classId, "class_name", b.className, "cover_pic", cover(b), "digest", b.digest, "id", b.id,
                "is_ad", b.isAd == 1 && u.readPassUntil < now() ? 1 : 0, "is_coo", 0, "is_end", b.isEnd,
                "is_end_txt", b.isEnd == 1 ? "已完结" : "连载中", "man", b.man, "roles", b.roles, "screen", false, "tags", b.tags,
                "unlock_num", b.unlockNum, "use_status", 1, "woman", b.woman, "is_sub", sub, "sub_txt", sub ? "已订阅更新" : "",
                "over_tips", b.isEnd == 1 ? "本书已完结，去看看其他好书吧" : sub ? "作者更新后会第一时间通知你" : "作者正在努力更新中，订阅后第一时间通知你",
                "over_name", b.isEnd == 1 ? "全书完" : "未完待续", "btn_text", sub ? "已订阅" : "订阅更新",
                "subtitle", b.author + " · " + tagsLine(b));
    }

    private Map<String, Object> bookExt(Book b) {
        return m("author", b.author, "book_key", b.key, "book_name", b.name, "class_id", b.classId, "cover_pic", cover(b),
                "digest", b.digest, "id", String.valueOf(b.id), "is_coo", 0, "is_end", b.isEnd, "man", b.man, "roles", b.roles,
                "unlock_num", b.unlockNum, "use_status", 1, "woman", b.woman, "tags", tagsLine(b));
    }

    private Map<String, Object> firstBook(User u) {
        Book b = sorted(Comparator.comparingInt((Book x) -> u.progress.containsKey(x.id) ? 1 : 0)).get(0);
        String t = TIME.format(Instant.now());
        return m("author", b.author, "btn_name", "开始阅读", "book_id_new", b.id, "book_key", b.key, "book_name", b.name,
                "chapter_cnt", String.valueOf(b.chapters.size()), "chapter_cnt_long", b.chapters.size() + "章", "class_id", b.classId,
                "cover_pic", cover(b), "create_time", t, "create_user", 0, "digest", b.digest, "id", b.id, "is_chapter_err", 0,
                "is_coo", 0, "is_end", b.isEnd, "man", b.man, "memo", "", "roles", b.roles, "sortid", 0, "tags", tagsLine(b),
                "truing_cover", "", "truing_name", "", "unlock_num", b.unlockNum, "update_time", t, "update_user", 0,
                "use_status", 1, "woman", b.woman, "xgxs_bid", b.id);
    }

    private boolean locked(User u, Chapter c) { return c.locked && !u.unlocked.contains(c.id); }

    /** One chapter; num <= 0 means the last one read (or the first). Reading records progress and shelves the book when there is room. */
    private Map<String, Object> chapter(User u, Book b, int num) {
        // A num of 0 or below reopens the last chapter read (its stored number), or chapter 1; a
        // larger num is clamped to the last chapter, so reading past the end stays on it.
        if (num <= 0) num = u.progress.containsKey(b.id) ? u.progress.get(b.id)[1] : 1;
        num = Math.min(num, b.chapters.size());
        Chapter c = b.chapters.get(num - 1);
        boolean lock = locked(u, c);
        u.progress.put(b.id, new int[]{c.id, num});
        b.reads++;
        if (!u.shelf.containsKey(b.id) && u.shelf.size() < capacity(u)) shelve(u, b.id);
        if (u.shelf.containsKey(b.id)) u.shelf.get(b.id).touched = now();
        boolean latest = num == b.chapters.size();
        // A locked chapter answers only its first part, as a preview; unlocking it through
        // v2/user/ad type 2 makes later reads return every part.
        List<String> content = lock ? c.parts.subList(0, 1) : c.parts;
        return m("curr_info", m(
                        "chapter_info", m("book_id", b.id, "chapter_name", c.name, "chapter_num", num, "content", content, "id", c.id,
                                "latest", latest, "content_str", content, "screen", false, "use_status", 1),
                        "lock_info", m("btn", lock ? "看15s小视频，解锁后续" + b.unlockNum + "章" : "", "lock", lock)),
                "next_info", m("next_btn", latest ? "已读完" : "下一章", "next_no", latest ? num : num + 1),
                "prev_info", m("prev_btn", "上一章", "prev_no", Math.max(num - 1, 0)));
    }

    /** The page of the catalogue that holds chapter num (num <= 0: the first page). */
    private Map<String, Object> catalogue(User u, Book b, int num) {
        int per = seedInt("catalogue_per_page");
        List<Object> rows = new ArrayList<>();
        for (Chapter c : b.chapters) {
            boolean lock = locked(u, c);
            rows.add(m("chapter_name", c.name, "chapter_num", c.num, "id", c.id, "click", !lock,
                    "click_tips", lock ? "本章需看视频解锁，请在阅读页解锁" : ""));
        }
        int last = Math.max(1, (rows.size() + per - 1) / per);
        // The page is the one holding chapter num: with 20 a page, num 45 gives (44 / 20) + 1 = 3,
        // capped at the last page.
        return paged(rows, num <= 0 ? 1 : Math.min((num - 1) / per + 1, last), per, "data");
    }

    private static void addChapterTo(Book b, String name, List<String> parts, boolean locked) {
        Chapter c = new Chapter();
        c.num = b.chapters.size() + 1;
        // Chapter ids are the book id times 1000 plus the chapter number, so book 7's third
        // chapter is 7003; they stay distinct across books only while each book has fewer than
        // 1000 chapters.
        c.id = b.id * 1000 + c.num;
        c.name = name;
        c.parts = parts;
        c.locked = locked;
        b.chapters.add(c);
    }

    synchronized void addChapter(int bookId, String name, String text) {
        Book b = book(bookId);
        // A blank line in the added text separates its parts, which the reader receives as one
        // list of paragraphs.
        addChapterTo(b, name, List.of(text.split("\n\n")), false);
        for (User u : users.values()) {
            if (!u.subs.contains(b.id)) continue;
            if (u.shelf.containsKey(b.id)) u.shelf.get(b.id).subTxt = "更新至第" + b.chapters.size() + "章";
            notice(u.id, 1, b.id, "《" + b.name + "》更新了", "第" + b.chapters.size() + "章「" + name + "」已更新", "", "去阅读", false);
        }
    }

    // ---- shelf ----

    private int capacity(User u) {
        return seed.getAsJsonArray("shelf_levels").get(u.level).getAsJsonObject().get("size").getAsInt();
    }

    private String levelName(User u) {
        return str(seed.getAsJsonArray("shelf_levels").get(u.level).getAsJsonObject(), "name");
    }

    private void shelve(User u, int bookId) {
        if (u.shelf.containsKey(bookId)) return;
        if (u.shelf.size() >= capacity(u)) {
            throw new ApiError(400, "书架已满（" + capacity(u) + "本），看视频升段可扩充书架");
        }
        Shelved s = new Shelved();
        s.bookId = bookId;
        s.touched = now();
        u.shelf.put(bookId, s);
    }

    private Map<String, Object> shelf(User u) {
        List<Object> rows = new ArrayList<>();
        u.shelf.values().stream().sorted(Comparator.comparingLong((Shelved s) -> -s.touched)).forEach(s -> {
            Book b = books.get(s.bookId);
            int[] p = u.progress.getOrDefault(b.id, new int[]{0, 0});
            rows.add(m("author", b.author, "book_id", b.id, "book_name", b.name, "cover_pic", cover(b), "sub_txt", s.subTxt,
                    "read", m("book_id", b.id, "chapter_id", p[0], "chapter_num", p[1]), "tags", ""));
        });
        return m("book_list", rows, "ui", ui("collect"));
    }

    private Map<String, Object> shelfSize(User u) {
        JsonArray levels = seed.getAsJsonArray("shelf_levels");
        boolean top = u.level == levels.size() - 1;
        JsonObject cur = levels.get(u.level).getAsJsonObject(), next = levels.get(top ? u.level : u.level + 1).getAsJsonObject();
        return m("btn_click", top ? 0 : 1, "btn_txt", top ? "已是最高段位" : "看视频升段",
                "cur_level", m("name", str(cur, "name"), "size", str(cur, "size"), "title_1", "当前段位：", "title_2", "可放书籍："),
                "next_level", m("name", str(next, "name"), "size", str(next, "size"), "title_1", "下一段位：", "title_2", "可放书籍："),
                "title", "我的书架（" + u.shelf.size() + "/" + capacity(u) + "）",
                "up_info", m("cur_num", u.levelProgress, "title_1", top ? "已满段" : "升段进度", "total", cur.get("up_total").getAsInt()),
                "show_level", 0);
    }

    // ---- rewards and quota ----

    private User today(User u) {
        String d = LocalDate.now().toString();
        if (!d.equals(u.day)) {
            u.day = d;
            u.used = 0;
            u.bonus = 0;
            u.rewards = 0;
        }
        return u;
    }

    private int limit(User u) { return seedInt("find_daily_quota") + u.bonus; }

    private void useQuota(User u) {
        if (u.used >= limit(u)) throw new ApiError(808, "今日求书次数已用完，看视频可增加次数");
        u.used++;
    }

    /** v2/user/ad: 1 read pass, 2 chapter unlock, 3 one more find, 4 shelf level progress. */
    private Object reward(Req r) {
        User u = r.user;
        report(r, "ad", "ad_type", "book_id", "chapter_id", "chapter_num");
        switch (r.i("ad_type", 0)) {
            case 1:
                u.readPassUntil = now() + seedInt("read_pass_minutes") * 60_000L;
                return toast("解锁成功，祝你阅读愉快");
            case 2: {
                Book b = book(r.i("book_id", 0));
                int from = Math.max(1, r.i("chapter_num", 1)), n = 0;
                for (Chapter c : b.chapters) {
                    // Unlocks unlockNum chapters starting at chapter_num: from 5 with unlockNum 3
                    // gives chapters 5, 6 and 7; set.add counts only chapters not already
                    // unlocked, so repeating the reward reports 0.
                    if (c.num >= from && c.num < from + b.unlockNum && u.unlocked.add(c.id)) n++;
                }
                return toast("解锁成功，已解锁" + n + "章");
            }
            case 3:
                if (u.rewards >= seedInt("reward_daily_max")) throw new ApiError(400, "今日看视频次数已用完，明天再来吧");
                u.rewards++;
                u.bonus++;
                return toast("求书次数+1");
            case 4: {
                JsonArray levels = seed.getAsJsonArray("shelf_levels");
                if (u.level == levels.size() - 1) throw new ApiError(400, "已是最高段位");
                // Each type 4 reward adds one step; reaching the current level's up_total moves up
                // a level and restarts the count, so with up_total 3 the third reward raises the
                // level and the shelf capacity.
                if (++u.levelProgress < levels.get(u.level).getAsJsonObject().get("up_total").getAsInt()) {
                    return silent("升段进度 " + u.levelProgress + "/" + levels.get(u.level).getAsJsonObject().get("up_total").getAsInt());
                }
                u.level++;
                u.levelProgress = 0;
                return silent("升段成功，书架可放" + capacity(u) + "本");
            }
            default:
                throw new ApiError(400, "未知的奖励类型");
        }
    }

    private static Map<String, Object> toast(String msg) {
        return m("has_toast", true, "toast_info", m("icon", true, "msg", msg));
    }

    /** The shelf shows its own "升段成功" toast and the level dialog, so a level reward asks for no toast. */
    private static Map<String, Object> silent(String msg) {
        return m("has_toast", false, "toast_info", m("icon", true, "msg", msg));
    }

    // ---- find requests ----

    private FindReq newFind(int userId, String name, String man, String woman, String clue, String tagId, int isHide, long created) {
        FindReq f = new FindReq();
        f.id = nextFind++;
        f.userId = userId;
        f.bookName = name;
        f.man = man;
        f.woman = woman;
        f.clue = clue;
        f.tagId = tagId;
        f.isHide = isHide;
        f.created = created;
        finds.add(f);
        return f;
    }

    private void saveFind(User u, String name, String man, String woman, String clue, String tagId, int isHide) {
        if (name.isEmpty()) throw new ApiError(400, "请填写书名");
        useQuota(u);
        newFind(u.id, name, man, woman, clue, tagId, isHide, now());
    }

    private FindReq find(int id) {
        for (FindReq f : finds) if (f.id == id) return f;
        throw new ApiError(404, "求书不存在");
    }

    /** A request the user made or follows. */
    private FindReq mineFind(User u, int id) {
        FindReq f = find(id);
        if (f.userId != u.id && !f.followers.contains(u.id)) throw new ApiError(404, "求书不存在");
        return f;
    }

    private List<FindReq> mine(User u) {
        return finds.stream().filter(f -> f.userId == u.id || f.followers.contains(u.id))
                .sorted(Comparator.comparingLong((FindReq f) -> -f.created)).collect(Collectors.toList());
    }

    private List<FindReq> publicFinds(Comparator<FindReq> order) {
        return finds.stream().filter(f -> f.isHide == 0).sorted(order.thenComparingInt(f -> f.id)).collect(Collectors.toList());
    }

    private List<FindReq> searchFinds(String name) {
        return publicFinds(Comparator.comparingInt((FindReq f) -> -f.subCount)).stream()
                .filter(f -> !name.isEmpty() && (f.bookName.contains(name) || name.contains(f.bookName))).collect(Collectors.toList());
    }

    private Object wall(Req r) {
        int type = r.i("type", 2);
        if (type == 1) { // today's hottest: a short top list
            List<FindReq> top = publicFinds(Comparator.comparingInt((FindReq f) -> -f.subCount));
            List<Object> rows = rows(r.user, top.subList(0, Math.min(5, top.size())));
            for (int i = 0; i < rows.size(); i++) {
                @SuppressWarnings("unchecked") Map<String, Object> row = (Map<String, Object>) rows.get(i);
                row.put("top_num_str", "TOP" + (i + 1));
                row.put("is_hot", 1);
            }
            return m("current_page", 1, "data", rows, "last_page", 1, "per_page", 5, "total", rows.size());
        }
        Comparator<FindReq> order = type == 3 ? Comparator.comparingLong((FindReq f) -> -f.created) : Comparator.comparingInt((FindReq f) -> -f.subCount);
        return paged(rows(r.user, publicFinds(order)), r.i("page", 1), 10, "data");
    }

    /** In progress until find_resolve_seconds have passed; then found when the catalogue holds a book of that name, else not found. */
    private void settleFinds(boolean all) {
        // Requests are not searched for here: a pending request older than find_resolve_seconds
        // (or any pending one when all is true) is found only if a catalogue book has exactly that
        // name, ignoring case and outer spaces, and is otherwise marked not found; the owner and
        // every follower each get one notice.
        long due = now() - seedInt("find_resolve_seconds") * 1000L;
        for (FindReq f : finds) {
            if (f.status != 0 || !(all || f.created <= due)) continue;
            Book b = null;
            for (Book x : books.values()) if (x.name.equalsIgnoreCase(f.bookName.trim())) b = x;
            f.status = b == null ? 2 : 1;
            f.bookId = b == null ? 0 : b.id;
            f.resolvedAt = now();
            f.released = false;
            Set<Integer> watchers = new LinkedHashSet<>(f.followers);
            watchers.add(f.userId);
            for (int uid : watchers) {
                if (b != null) notice(uid, 1, b.id, "求书已找到", "你求的《" + b.name + "》已找到，快去阅读吧", "", "去阅读", true);
                else notice(uid, 3, 0, "求书结果", "很抱歉，暂时没有找到《" + f.bookName + "》，可以在未找到列表里再次找文", "/page/faq", "查看说明", false);
            }
        }
    }

    synchronized void resolveFindRequests() { settleFinds(true); }

    private int isExpire(FindReq f) {
        // A found request counts as expired once fast_send released it or a further
        // find_resolve_seconds have passed since it was resolved; rows then show "查看书籍" instead of
        // "快捷催审".
        return f.status == 1 && (f.released || now() - f.resolvedAt >= seedInt("find_resolve_seconds") * 1000L) ? 1 : 0;
    }

    private String tagName(String id) {
        for (JsonElement t : seed.getAsJsonArray("tags")) if (str(t.getAsJsonObject(), "id").equals(id)) return str(t.getAsJsonObject(), "tag_name");
        return "";
    }

    /** One row shape for all request lists (FindBooksData, FindBookData, FindBookWenData, BhUserListData). */
    private List<Object> rows(User viewer, List<FindReq> list) {
        List<Object> out = new ArrayList<>();
        // seconds times 500 is half the resolve time in milliseconds: with 60 seconds, a pending
        // request reports find_status 0 for its first 30 000 ms and 1 after that.
        long half = seedInt("find_resolve_seconds") * 500L;
        for (FindReq f : list) {
            User owner = users.get(f.userId);
            boolean own = f.userId == viewer.id, sub = own || f.followers.contains(viewer.id);
            long days = (now() - f.created) / 86_400_000L;
            String day = f.status == 0 ? (days == 0 ? "今天发起" : days + "天前发起")
                    : (f.status == 1 ? "找到于" : "发起于") + SHORT.format(Instant.ofEpochMilli(f.status == 1 ? f.resolvedAt : f.created));
            String roles = ((f.man.isEmpty() ? "" : "男主：" + f.man + " ") + (f.woman.isEmpty() ? "" : "女主：" + f.woman)).trim();
            int tag = f.tagId.matches("\\d+") ? Integer.parseInt(f.tagId) : 0;
            List<String> replies = f.replies.subList(Math.max(0, f.replies.size() - 3), f.replies.size());
            out.add(m("id", f.id, "user_id", f.userId, "book_id", f.bookId, "book_name", f.bookName, "book_type", tag, "book_tag_id", tag,
                    "tag_name", tagName(f.tagId), "man", f.man, "woman", f.woman, "clue", f.clue, "role_info", roles,
                    "is_hide", f.isHide, "status", f.status, "read_status", 0,
                    "find_status", f.status == 0 ? (now() - f.created < half ? 0 : 1) : f.status,
                    "status_txt", f.status == 0 ? "找书中" : f.status == 2 ? "未找到" : isExpire(f) == 1 ? "查看书籍" : "快捷催审",
                    "is_expire", isExpire(f), "fk_reply", new ArrayList<>(replies), "feedback_status", f.replies.isEmpty() ? 0 : 1,
                    "is_sub", sub, "btn", own ? "我发起的" : sub ? "已+1" : "+1", "sub_count", f.subCount,
                    "hot_txt", f.subCount + "人想看", "top_num_str", "", "is_hot", 0, "level", 0, "max_chapter", 0, "data_type", 0,
                    "source", 0, "is_recommend", 0, "bind_time", f.resolvedAt / 1000, "nickname", owner.nickname,
                    "nick_name", owner.nickname, "avatar_url", owner.avatar, "create_time", TIME.format(Instant.ofEpochMilli(f.created)),
                    "day", day));
        }
        return out;
    }

    private Map<String, Object> counts(User u) {
        List<FindReq> mine = mine(u);
        List<FindReq> going = mine.stream().filter(f -> f.status == 0).collect(Collectors.toList());
        return m("done", mine.stream().filter(f -> f.status == 1).count(), "process", going.size(),
                "abandon", mine.stream().filter(f -> f.status == 2).count(),
                "update", noticesOf(u).stream().filter(n -> n.type == 1 && !n.read).count(),
                "zw_time_limit", limit(u), "zw_time_used", u.used,
                "findlist", going.stream().map(f -> "《" + f.bookName + "》").collect(Collectors.joining("、")), "sumfind", going.size());
    }

    // ---- notices ----

    private void notice(int userId, int type, int bookId, String title, String content, String url, String urlName, boolean found) {
        Notice n = new Notice();
        n.id = nextNotice++;
        n.userId = userId;
        n.type = type;
        n.bookId = bookId;
        n.title = title;
        n.content = content;
        n.url = url;
        n.urlName = urlName;
        n.found = found;
        n.created = now();
        notices.add(n);
    }

    private List<Notice> noticesOf(User u) {
        return notices.stream().filter(n -> n.userId == u.id).sorted(Comparator.comparingInt((Notice n) -> -n.id)).collect(Collectors.toList());
    }

    private static Map<String, Object> noticeRow(Notice n) {
        String t = TIME.format(Instant.ofEpochMilli(n.created));
        return m("book_id", n.bookId, "content", n.content, "create_time", t, "create_user", 0, "id", n.id, "memo", "",
                "read_status", n.read ? 1 : 0, "show_time", SHORT.format(Instant.ofEpochMilli(n.created)), "sortid", 0,
                "title", n.title, "type", n.type, "update_time", t, "update_user", 0, "url", n.url, "url_name", n.urlName,
                "use_status", 1, "user_id", n.userId);
    }

    // ---- SMS, pages, files ----

    synchronized String smsCode(String mobile) {
        String[] s = sms.get(mobile);
        return s == null ? null : s[0];
    }

    String page(String name) {
        JsonObject pages = seed.getAsJsonObject("pages");
        if (!pages.has(name)) return null;
        JsonObject p = pages.getAsJsonObject(name);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + str(p, "title") + "</title></head><body><h2>" + str(p, "title") + "</h2>" + str(p, "body") + "</body></html>";
    }

    /** The colour of a generated image: a book's own for its cover, else one taken from the path. */
    synchronized int coverColor(String path) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("/static/cover/(\\d+)\\.png").matcher(path);
        if (mt.matches() && books.containsKey(Integer.parseInt(mt.group(1)))) return books.get(Integer.parseInt(mt.group(1))).color;
        // Other paths get a colour from their hash: masking keeps each channel at most 0x7F and
        // OR-ing 0x30 raises it to at least 0x30, so every generated image is a mid-dark colour
        // that stays the same for the same path.
        return (path.hashCode() & 0x7F7F7F) | 0x303030;
    }

    // ---- helpers ----

    private void report(Req r, String kind, String... keys) {
        Map<String, Object> m = m("kind", kind, "user_id", r.user.id, "time", now());
        for (String k : keys) m.put(k, r.s(k));
        reports.add(m);
    }

    private int seedInt(String key) { return seed.get(key).getAsInt(); }

    private static String str(JsonObject o, String key) { return o.get(key).getAsString(); }

    /** Wall-clock time (Instant, not System.currentTimeMillis, which Robolectric replaces with its own clock). */
    private static long now() { return Instant.now().toEpochMilli(); }

    private static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> paged(List<?> all, int page, int per, String key) {
        // A page below 1 is treated as 1 and a page past the end gives an empty list with the true
        // totals: 9 items at 4 a page on page 3 hold only the ninth item, with last_page 3.
        int p = Math.max(1, page), from = Math.min(all.size(), (p - 1) * per);
        return m("current_page", p, key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + per))),
                "last_page", Math.max(1, (all.size() + per - 1) / per), "per_page", per, "total", all.size());
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }
}
