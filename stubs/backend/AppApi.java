// Backend stand-in (replaces the app's remote API server for local runs and tests): sports, API keys,
// device registration, and placeholder images/pages served by the stand-in itself.
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * sports/get (GetSportsMainObjectBean), apikeys/get (ApiKeysResponseBean), device/add
 * (AddDeviceBean); img/NAME.png draws a placeholder PNG (query: color=RRGGBB,
 * shape=circle|rect|round|pin|tri, size=pixels, w=width of a wider picture, label=text on it); page/NAME
 * answers a small HTML page for links.
 */
public final class AppApi implements Api {

    @Override
    public void routes() {
        Backend.route("api/sports/get", this::sports);
        Backend.route("api/apikeys/get", c -> Data.object("app").get("apikeys"));
        Backend.route("api/device/add", this::addDevice);
        Backend.route("img/*", this::image);
        Backend.route("page/*", this::page);
    }

    private Object sports(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", Data.array("sports"));
        return o;
    }

    private Object addDevice(Call c) {
        String key = c.param("keychain", "");
        JsonObject answer = new JsonObject();
        if (key.isEmpty()) {
            answer.addProperty("success", false);
            answer.addProperty("message", "keychain is required");
            return answer;
        }
        JsonObject device = new JsonObject();
        for (Map.Entry<String, String> en : c.form.entrySet()) device.addProperty(en.getKey(), en.getValue());
        boolean added = Store.putDevice(key, device);
        answer.addProperty("success", true);
        answer.addProperty("message", added ? "Device added successfully" : "Device updated successfully");
        return answer;
    }

    private Object image(Call c) throws Exception {
        String name = c.rest.replaceFirst("\\.png$", "");
        int size = Math.min(1024, Math.max(8, c.intParam("size", 96)));
        String hex = c.param("color", "");
        Color color = hex.matches("[0-9A-Fa-f]{6}") ? new Color(Integer.parseInt(hex, 16))
                : Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.8f);
        int width = Math.min(1024, Math.max(size, c.intParam("w", size)));
        BufferedImage img = new BufferedImage(width, size, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        int m = size / 16, s = size - 2 * m;
        switch (c.param("shape", "rect")) {
            case "circle":
                g.fillOval(m, m, s, s);
                break;
            case "round":
                g.fillRoundRect(m, m, s, s, s / 3, s / 3);
                break;
            case "tri":
                g.fillPolygon(new int[] {size / 2, size - m, m}, new int[] {m, size - m, size - m}, 3);
                break;
            case "pin":
                g.fillOval(size / 4, m, size / 2, size / 2);
                g.fillPolygon(new int[] {size / 4 + 2, size * 3 / 4 - 2, size / 2}, new int[] {size / 4 + m, size / 4 + m, size - m}, 3);
                break;
            default:
                g.fillRect(0, 0, width, size);
        }
        String label = c.param("label", "");
        if (!label.isEmpty()) {
            g.setColor(Color.WHITE);
            g.setFont(g.getFont().deriveFont(java.awt.Font.BOLD, size * 0.4f));
            java.awt.FontMetrics fm = g.getFontMetrics();
            g.drawString(label, (width - fm.stringWidth(label)) / 2, (size - fm.getHeight()) / 2 + fm.getAscent());
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.bytes(200, "image/png", out.toByteArray());
    }

    private Object page(Call c) {
        String title = c.rest.replace('-', ' ').replace('_', ' ').replace("<", "").replace(">", "");
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + "<p>Local page served by the backend stand-in.</p></body></html>";
        return Reply.bytes(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
