// Replacement server: open cities, system config, uploads, WeChat sign-in stand-in, share page and image, update apk and page.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class CommonApi {

    static final String UPLOAD = "/CarHailing/upload/";
    static final String SHARE = "/CarHailing/app/share/";
    static final String APK = "/CarHailing/app/download/driver.apk";
    static final String PAGE = "/CarHailing/app/page/notice.html";

    static void register(Server s) {
        s.on(Server.COMMON + "app_open_city_list", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : s.list("cities")) l.add(Server.pub(c));
            return Server.rows(l);
        });
        s.on("/CarHailing/app/user/passenger/app_sys_getconfig", r -> {
            List<Object> l = new ArrayList<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) s.db.get("config")).entrySet()) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("config_key", e.getKey());
                c.put("config_value", e.getValue());
                l.add(c);
            }
            return Server.rows(l);
        });
        s.on("/CarHailing/app/AppFileUpload", r -> {
            List<Server.Part> files = new ArrayList<>();
            for (Server.Part p : r.parts) if (p.filename != null && p.data.length > 0) files.add(p);
            if (files.isEmpty()) return Server.fail("请选择文件");
            files.sort((a, b) -> Long.compare(suffix(a.name), suffix(b.name)));
            List<Object> l = new ArrayList<>();
            for (Server.Part p : files) {
                String ext = p.filename.lastIndexOf('.') > 0 ? p.filename.substring(p.filename.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
                String name = s.newId() + ext;
                Files.write(new File(s.uploads, name).toPath(), p.data);
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("url", r.base() + UPLOAD + name);
                f.put("name", p.name);
                l.add(f);
            }
            Map<String, Object> m = Server.rows(l);
            m.put("msg", "上传成功");
            return m;
        });
        // WeChat sign-in stand-in: the code the app got names the openid.
        s.on("/sns/oauth2/access_token", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            // WeChat also checks appid, secret and grant_type, and it rejects a code that has been
            // used before. Here any non-empty code passes every time.
            String code = r.p0("code");
            if (code.isEmpty()) {
                m.put("errcode", 40029);
                m.put("errmsg", "invalid code");
                return m;
            }
            m.put("access_token", "wx_" + code);
            m.put("expires_in", 7200);
            m.put("refresh_token", "wxr_" + code);
            m.put("openid", code);
            m.put("scope", "snsapi_userinfo");
            m.put("unionid", code);
            return m;
        });
        s.on("/sns/userinfo", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            String openid = r.p0("openid");
            // The only check is that the token is the openid with its prefix. WeChat's userinfo
            // reply also has province, city, country and privilege, which this reply leaves out,
            // and sex is always 1 here.
            if (!r.p0("access_token").equals("wx_" + openid)) {
                m.put("errcode", 40001);
                m.put("errmsg", "invalid access_token");
                return m;
            }
            m.put("openid", openid);
            m.put("nickname", "微信用户" + (openid.length() > 4 ? openid.substring(openid.length() - 4) : openid));
            m.put("sex", 1);
            m.put("headimgurl", r.base() + SHARE + "images/img_logo_small@3x.png");
            m.put("unionid", openid);
            return m;
        });
    }

    private static long suffix(String name) {
        String d = name == null ? "" : name.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    /** Handlers for path prefixes: uploaded files, share pages and pictures, the update apk and page. */
    static Server.Handler files(Server.Req r) {
        String p = r.path;
        if (p.startsWith(UPLOAD)) {
            return q -> {
                File f = new File(q.s.uploads, p.substring(UPLOAD.length()).replaceAll("[/\\\\]", ""));
                if (!f.isFile()) return new Server.Raw("text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                String n = f.getName().toLowerCase();
                return new Server.Raw(n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                        : "application/octet-stream", Files.readAllBytes(f.toPath()));
            };
        }
        if (p.startsWith(SHARE) && p.endsWith(".png")) return q -> new Server.Raw("image/png", png());
        if (p.startsWith(SHARE) && p.endsWith(".html")) {
            return q -> html(p.endsWith("dInvitation.html") ? "邀请好友成为司机,邀请码 " + q.p0("d_id")
                    : "行程分享: 订单 " + q.p0("order_id"));
        }
        if (p.equals(APK)) return q -> new Server.Raw("application/vnd.android.package-archive", apk());
        if (p.equals(PAGE)) return q -> html("系统维护中,请稍后再试");
        return null;
    }

    private static Server.Raw html(String text) {
        String h = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + text + "</title></head><body><p>" + text + "</p></body></html>";
        return new Server.Raw("text/html;charset=utf-8", h.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain blue square with a white bar: the share picture. */
    private static byte[] png() throws Exception {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x45c2f2));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillRect(16, 40, 64, 16);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    /** A placeholder package for the forced-update path (a zip with a manifest name only). */
    private static byte[] apk() throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ZipOutputStream z = new ZipOutputStream(b);
        z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
        z.write("placeholder".getBytes(StandardCharsets.UTF_8));
        z.closeEntry();
        z.close();
        return b.toByteArray();
    }
}
