// Stand-in for the app's backend: a small working replacement for tests and the start command,
// not the real service. This class holds the state (seeded from stubs/server/seed.json, then kept
// in memory) and answers each API path with the JSON field names of the app's beans.
package stubserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.*;

final class Backend {

    static class Seed {
        int initialGold;
        String guestName;
        List<Cartoon> cartoons;
        List<String> topics;
        List<Post> posts;
        List<Task> tasks;
        List<Role> roles;
        List<Skin> skins;
        Map<String, int[]> imageSizes;
        Map<String, Integer> files;
    }

    static class Cartoon {
        int id, likeSum, pages;
        String name, author, status, mainCategory, secCategory, summary, updateTime;
        List<Integer> chapters;
    }

    static class Post {
        int id, topicId, like, share;
        String userId, uploadedBy, description, uploadTime, longPic, contentPicUrl, longPicUrl;
        List<String> pics;
        Set<String> likers = new HashSet<>();
    }

    static class Task {
        int id, rewardType, reward, skin;
        String kind, description, event;
    }

    static class Role {
        int id;
        String roleName;
    }

    static class Skin {
        int id, role, price;
        String unlock;
    }

    static class User {
        String id, userName, uId, phoneModel, iconUrl, gender, flag, createDate;
        int gold, diamond, skinId = 1, roleFlag;
        Map<Integer, Long> collects = new LinkedHashMap<>();
        Map<Integer, History> history = new LinkedHashMap<>();
        Map<String, Integer> tasks = new HashMap<>();
        Set<Integer> skins = new HashSet<>();
    }

    static class History {
        int chapterId;
        long time;
        Set<Integer> read = new HashSet<>();
    }

    final Seed seed;
    private final String base;
    private final List<User> users = new ArrayList<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Map<String, Object>> suggestions = new ArrayList<>();

    Backend(Seed seed, String base) {
        this.seed = seed;
        this.base = base;
        for (Post p : seed.posts) {
            List<String> urls = new ArrayList<>();
            for (String n : p.pics) urls.add(img(n));
            p.contentPicUrl = String.join(",", urls);
            p.longPicUrl = img(p.longPic);
            posts.add(p);
        }
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    /** Answers one API path; null when the path is unknown. */
    synchronized Map<String, Object> handle(String path, Map<String, String> p) {
        switch (path) {
            case "user/showUser": return login(p);
            case "user/bookshelfFlag": return flag("bookshelfFlag", shelfUpdate(user(p)));
            case "user/roleFlag": { User u = user(p); return flag("roleFlag", u != null && u.roleFlag == 1); }
            case "user/taskFlag": return flag("taskFlag", claimable(user(p)));
            case "setting/appGoldAndDiamond": {
                User u = user(p);
                if (u == null) return fail("用户不存在");
                Map<String, Object> m = ok();
                m.put("gold", u.gold);
                m.put("diamond", u.diamond);
                return m;
            }
            case "recommend/appCoverPicUrl": {
                List<Object> l = new ArrayList<>();
                for (Cartoon c : seed.cartoons) l.add(map("id", c.id, "coverPicUrl", img("cover_" + c.id)));
                return page(ok(), "cartoonBaseInfo", l, l.size());
            }
            case "recommend/appDetail": return detail(p);
            case "recommend/appChapterId": return chapters(p);
            case "recommend/appContent": {
                Cartoon c = cartoon(p);
                if (c == null) return fail("漫画不存在");
                int ch = num(p.get("chapterId"));
                int i = ch == 0 ? 0 : c.chapters.indexOf(ch);
                return i < 0 ? fail("章节不存在") : content(c, i);
            }
            case "recommend/appPreviousChapter": {
                Cartoon c = cartoon(p);
                if (c == null) return fail("漫画不存在");
                int serial = num(p.get("serialNumber"));
                if (serial == 0) serial = c.chapters.indexOf(num(p.get("chapterId"))) + 1;
                int i = serial - 1 + (num(p.get("flag")) < 0 ? -1 : 1);
                if (i < 0) return fail("已经是第一话了");
                if (i >= c.chapters.size()) return fail("已经是最后一话了");
                return content(c, i);
            }
            case "recommend/collectCartoon": {
                User u = byUid(p.get("uId"));
                Cartoon c = cartoon(p);
                if (u == null) return fail("请先登录");
                if (c == null) return fail("漫画不存在");
                if (num(p.get("flag")) == 1) {
                    u.collects.remove(c.id);
                    u.collects.put(c.id, System.currentTimeMillis());
                    progress(u, "collect");
                } else {
                    u.collects.remove(c.id);
                }
                return ok();
            }
            case "recommend/saveHistory": {
                User u = user(p);
                Cartoon c = cartoon(p);
                int ch = num(p.get("chapterId"));
                if (u == null) return fail("用户不存在");
                if (c == null || !c.chapters.contains(ch)) return fail("章节不存在");
                History h = u.history.remove(c.id);
                if (h == null) h = new History();
                h.chapterId = ch;
                h.time = System.currentTimeMillis();
                h.read.add(ch);
                u.history.put(c.id, h);
                progress(u, "read");
                return ok();
            }
            case "bookshelf/appCollectList": return shelf(user(p), true);
            case "bookshelf/appHistoryList": return shelf(user(p), false);
            case "bookshelf/appDelCollect":
            case "bookshelf/appDelHistory": {
                User u = user(p);
                if (u == null) return fail("用户不存在");
                for (String s : String.valueOf(p.get("cartoonIds")).split(",")) {
                    Integer id = num(s.trim());
                    (path.endsWith("Collect") ? u.collects : u.history).remove(id);
                }
                return ok();
            }
            case "postManage/appPostList": return postList(p);
            case "postManage/collectPost": {
                User u = byUid(p.get("uId"));
                Post post = post(p.get("postId"));
                if (u == null) return fail("请先登录");
                if (post == null) return fail("帖子不存在");
                if (num(p.get("flag")) == 1) {
                    post.likers.add(u.id);
                    progress(u, "like");
                } else {
                    post.likers.remove(u.id);
                }
                Map<String, Object> m = ok();
                m.put("like", post.like + post.likers.size());
                return m;
            }
            case "postManage/countShare": {
                Post post = post(p.get("postId"));
                if (post == null) return fail("帖子不存在");
                post.share++;
                return ok();
            }
            case "postManage/appSavePost": return savePost(p);
            case "setting/appSuggest": {
                User u = user(p);
                String s = p.get("suggest");
                if (u == null) return fail("请先登录");
                if (s == null || s.trim().isEmpty()) return fail("反馈内容不能为空");
                suggestions.add(map("userId", u.id, "contact", p.get("contact"), "suggest", s, "time", now()));
                return ok();
            }
            case "setting/dailyTask": return tasks(user(p), "daily", "dailyTask");
            case "setting/noviceTask": return tasks(user(p), "novice", "noviceTask");
            case "setting/modifyStatus": return modifyStatus(p);
            case "setting/addRoleFlag": {
                User u = byUid(p.get("uId"));
                if (u == null) return fail("请先登录");
                u.roleFlag = num(p.get("flag")) == 1 ? 1 : 0;
                return ok();
            }
            case "setting/unlockSkin": {
                User u = byUid(p.get("uId"));
                Skin s = skin(num(p.get("skinId")));
                if (u == null) return fail("请先登录");
                if (s == null) return fail("皮肤不存在");
                if (unlocked(u, s)) return fail("皮肤已解锁");
                if (!"gold".equals(s.unlock)) return fail("该皮肤不能用金币解锁");
                if (u.gold < s.price) return fail("金币不足");
                u.gold -= s.price;
                u.skins.add(s.id);
                return ok();
            }
            case "setting/appSetRole": {
                User u = byUid(p.get("uId"));
                Skin s = skin(num(p.get("skinId")));
                if (u == null) return fail("请先登录");
                if (s == null) return fail("皮肤不存在");
                if (!unlocked(u, s)) return fail("皮肤未解锁");
                u.skinId = s.id;
                return ok();
            }
            case "setting/appRoleList": {
                User u = user(p);
                List<Object> roles = new ArrayList<>(), skins = new ArrayList<>();
                for (Role r : seed.roles) roles.add(map("id", r.id, "roleName", r.roleName));
                for (Skin s : seed.skins) skins.add(map("id", s.id, "roleId", s.role, "price", s.price,
                        "unlockFlag", (u == null ? 1 : u.skinId) == s.id ? 1 : unlocked(u, s) ? 2
                                : "share".equals(s.unlock) ? 3 : "gold".equals(s.unlock) ? 4 : 0));
                Map<String, Object> m = page(ok(), "roles", roles, roles.size());
                m.put("skins", skins);
                return m;
            }
            default: return null;
        }
    }

    // ---- users and login

    private Map<String, Object> login(Map<String, String> p) {
        String uid = p.get("uId"), phone = p.get("phoneModel");
        User u;
        if (!empty(uid)) {
            u = byUid(uid);
            if (u == null) {
                u = byId(p.get("userId"));
                if (u == null || !empty(u.uId)) u = newUser(phone);
                u.uId = uid;
            }
            if (!empty(p.get("username"))) u.userName = p.get("username");
            if (!empty(p.get("iconUrl"))) u.iconUrl = p.get("iconUrl");
            if (!empty(p.get("gender"))) u.gender = p.get("gender");
            if (!empty(p.get("flag"))) u.flag = p.get("flag");
            progress(u, "login");
        } else {
            if (empty(phone)) return fail("缺少设备信息");
            u = byId(p.get("userId"));
            if (u == null || !empty(u.uId)) u = null;
            for (User x : users) if (u == null && empty(x.uId) && phone.equals(x.phoneModel)) u = x;
            if (u == null) u = newUser(phone);
        }
        if (!empty(phone)) u.phoneModel = phone;
        Map<String, Object> m = ok();
        m.put("user", map("id", u.id, "userName", u.userName, "uId", u.uId, "phoneModel", u.phoneModel,
                "iconUrl", u.iconUrl, "gold", u.gold, "diamond", u.diamond, "gender", u.gender, "flag", u.flag,
                "skinId", u.skinId, "createDate", u.createDate));
        m.put("roleFlag", u.roleFlag);
        return m;
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.userName = seed.guestName + u.id;
        u.iconUrl = img("avatar_" + u.id);
        u.phoneModel = phone;
        u.gold = seed.initialGold;
        u.createDate = now();
        users.add(u);
        return u;
    }

    private User byId(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    private User byUid(String uid) {
        if (empty(uid)) return null;
        for (User u : users) if (uid.equals(u.uId)) return u;
        return null;
    }

    /** The user named by userId (the server id, or a uid where the app sends one there) or uId. */
    private User user(Map<String, String> p) {
        User u = byId(p.get("userId"));
        if (u == null) u = byUid(p.get("userId"));
        return u != null ? u : byUid(p.get("uId"));
    }

    // ---- cartoons, chapters, history

    private Cartoon cartoon(Map<String, String> p) {
        return cartoon(num(p.get("cartoonId")));
    }

    private Cartoon cartoon(int id) {
        for (Cartoon c : seed.cartoons) if (c.id == id) return c;
        return null;
    }

    private Map<String, Object> detail(Map<String, String> p) {
        Cartoon c = cartoon(p);
        if (c == null) return fail("漫画不存在");
        User u = user(p);
        History h = u == null ? null : u.history.get(c.id);
        Map<String, Object> m = ok();
        m.put("flag", u != null && u.collects.containsKey(c.id) ? 1 : 0);
        m.put("cartoonBeanInfo", cartoonInfo(c, new LinkedHashMap<>()));
        m.put("historyFlag", h == null ? "0" : "1");
        if (h != null) m.put("historyChapter", String.valueOf(h.chapterId));
        return m;
    }

    private Map<String, Object> cartoonInfo(Cartoon c, Map<String, Object> m) {
        m.put("id", c.id);
        m.put("cartoonName", c.name);
        m.put("author", c.author);
        m.put("mainCategory", c.mainCategory);
        m.put("secCategory", c.secCategory);
        m.put("status", c.status);
        m.put("updateTime", c.updateTime);
        m.put("coverPicUrl", img("cover_" + c.id));
        m.put("detailPicUrl", img("detail_" + c.id));
        m.put("updateChapter", String.valueOf(c.chapters.size()));
        m.put("summary", c.summary);
        m.put("likeSum", c.likeSum);
        return m;
    }

    private Map<String, Object> chapters(Map<String, String> p) {
        Cartoon c = cartoon(p);
        if (c == null) return fail("漫画不存在");
        User u = user(p);
        History h = u == null ? null : u.history.get(c.id);
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < c.chapters.size(); i++) {
            int ch = c.chapters.get(i);
            l.add(map("chapter", String.valueOf(i + 1), "chapterId", String.valueOf(ch),
                    "flag", h != null && h.read.contains(ch) ? "1" : "0"));
        }
        return page(ok(), "directory", l, l.size());
    }

    private Map<String, Object> content(Cartoon c, int index) {
        int ch = c.chapters.get(index);
        List<Object> l = new ArrayList<>();
        for (int i = 1; i <= c.pages; i++) {
            l.add(map("id", ch * 100 + i, "chapterId", ch, "cartoonId", c.id,
                    "contentPicUrl", img("page_" + ch + "_" + i)));
        }
        Map<String, Object> m = page(ok(), "content", l, l.size());
        m.put("chapterSerialNumber", String.valueOf(index + 1));
        return m;
    }

    /** A collected cartoon has an update when it has chapters after the last one the user read. */
    private boolean updated(User u, Cartoon c) {
        History h = u.history.get(c.id);
        int last = 0;
        if (h != null) for (int ch : h.read) last = Math.max(last, c.chapters.indexOf(ch) + 1);
        return last < c.chapters.size();
    }

    private boolean shelfUpdate(User u) {
        if (u == null) return false;
        for (Cartoon c : seed.cartoons) if (u.collects.containsKey(c.id) && updated(u, c)) return true;
        return false;
    }

    private Map<String, Object> shelf(User u, boolean collects) {
        if (u == null) return fail("请先登录");
        List<Integer> ids = new ArrayList<>(collects ? u.collects.keySet() : u.history.keySet());
        Collections.reverse(ids);
        List<Object> l = new ArrayList<>();
        for (int id : ids) {
            Cartoon c = cartoon(id);
            if (c == null) continue;
            Map<String, Object> m = cartoonInfo(c, new LinkedHashMap<>());
            History h = u.history.get(id);
            m.put("collectCover", img("collect_" + id));
            m.put(collects ? "updateFlag" : "UpdateFlag", updated(u, c) ? 1 : 0);
            m.put("readFlag", h == null ? 0 : 1);
            if (h != null) {
                int serial = c.chapters.indexOf(h.chapterId) + 1;
                m.put("historyChapter", String.valueOf(serial));
                m.put("historyChapterId", h.chapterId);
                m.put("readVolume", serial);
                m.put("readTime", format(h.time));
            }
            l.add(m);
        }
        return page(ok(), collects ? "collectList" : "historyList", l, l.size());
    }

    // ---- posts

    private Post post(String id) {
        int n = num(id);
        for (Post p : posts) if (p.id == n) return p;
        return null;
    }

    private Map<String, Object> postList(Map<String, String> p) {
        User u = user(p);
        // The app sends no size: two a page, so the seed's three posts take more than one page.
        int size = Math.max(1, num(p.getOrDefault("pageSize", p.getOrDefault("size", "2"))));
        // start is the number of posts the client already holds; the app's first request sends 1.
        int start = num(p.get("start"));
        if (start == 1) start = 0;
        if (start >= posts.size() && start > 0) return fail("输入页码超出范围");
        List<Object> l = new ArrayList<>();
        for (Post x : posts.subList(start, Math.min(posts.size(), start + size))) {
            l.add(map("postId", x.id, "userId", x.userId, "topic", topic(x.topicId), "description", x.description,
                    "contentPicUrl", x.contentPicUrl, "like", x.like + x.likers.size(), "share", x.share,
                    "uploadedBy", x.uploadedBy, "uploadTime", x.uploadTime, "longPicUrl", x.longPicUrl,
                    "collectFlag", u != null && x.likers.contains(u.id) ? 1 : 0));
        }
        return page(ok(), "post", l, posts.size(), size);
    }

    private String topic(int id) {
        return id >= 0 && id < seed.topics.size() ? seed.topics.get(id) : seed.topics.get(0);
    }

    private Map<String, Object> savePost(Map<String, String> p) {
        User u = user(p);
        if (u == null) return fail("请先登录");
        if (empty(p.get("contentPicUrl"))) return fail("请选择图片");
        Post x = new Post();
        for (Post o : posts) x.id = Math.max(x.id, o.id);
        x.id++;
        x.userId = u.id;
        x.uploadedBy = u.userName;
        x.topicId = num(p.get("topicId"));
        x.description = p.get("description");
        x.contentPicUrl = p.get("contentPicUrl");
        x.longPicUrl = p.get("longPicUrl");
        x.uploadTime = now();
        posts.add(0, x);
        progress(u, "post");
        Map<String, Object> m = ok();
        m.put("post", map("id", x.id, "topicId", x.topicId, "uId", u.uId, "description", x.description,
                "share", 0, "contentPicUrl", x.contentPicUrl, "longPicUrl", x.longPicUrl,
                "uploadTime", x.uploadTime, "likeNum", 0, "status", 1));
        return m;
    }

    // ---- tasks, roles, skins

    private String taskKey(Task t) {
        return "daily".equals(t.kind) ? t.id + "@" + LocalDate.now() : String.valueOf(t.id);
    }

    private int status(User u, Task t) {
        return u == null ? 1 : u.tasks.getOrDefault(taskKey(t), 1);
    }

    private void progress(User u, String event) {
        for (Task t : seed.tasks) if (event.equals(t.event) && status(u, t) == 1) u.tasks.put(taskKey(t), 2);
    }

    private boolean claimable(User u) {
        for (Task t : seed.tasks) if (status(u, t) == 2) return true;
        return false;
    }

    private Map<String, Object> tasks(User u, String kind, String field) {
        List<Object> l = new ArrayList<>();
        for (Task t : seed.tasks) {
            if (!kind.equals(t.kind)) continue;
            l.add(map("id", t.id, "status", status(u, t), "reward", t.reward, "taskType", "daily".equals(kind) ? 1 : 2,
                    "rewardType", t.rewardType, "taskDescription", t.description));
        }
        return page(ok(), field, l, l.size());
    }

    private Map<String, Object> modifyStatus(Map<String, String> p) {
        User u = user(p);
        Task t = null;
        for (Task x : seed.tasks) if (x.id == num(p.get("taskId"))) t = x;
        if (u == null) return fail("用户不存在");
        if (t == null) return fail("任务不存在");
        int now = status(u, t), want = num(p.get("status"));
        if (want == 2) {
            if (now == 1) u.tasks.put(taskKey(t), 2);
            return ok();
        }
        if (want != 3) return fail("状态错误");
        if (now == 1) return fail("任务还未完成");
        if (now == 3) return fail("奖励已经领取过了");
        u.tasks.put(taskKey(t), 3);
        if (t.rewardType == 1) u.gold += t.reward;
        else if (t.rewardType == 4) u.diamond += t.reward;
        else u.skins.add(t.skin);
        return ok();
    }

    private Skin skin(int id) {
        for (Skin s : seed.skins) if (s.id == id) return s;
        return null;
    }

    private boolean unlocked(User u, Skin s) {
        if ("free".equals(s.unlock)) return true;
        if (u == null) return false;
        return "login".equals(s.unlock) && !empty(u.uId) || u.skins.contains(s.id);
    }

    // ---- helpers

    private static Map<String, Object> flag(String name, boolean on) {
        Map<String, Object> m = ok();
        m.put(name, on ? "1" : "0");
        return m;
    }

    private static Map<String, Object> page(Map<String, Object> m, String field, List<Object> l, int count) {
        return page(m, field, l, count, Math.max(1, count));
    }

    private static Map<String, Object> page(Map<String, Object> m, String field, List<Object> l, int count, int size) {
        m.put(field, l);
        m.put("pageBean", map("count", count, "pageTotal", (count + size - 1) / size));
        return m;
    }

    static Map<String, Object> ok() {
        return map("status", "1", "message", "成功");
    }

    static Map<String, Object> fail(String message) {
        return map("status", "0", "message", message);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String format(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }
}
