// Stand-in for Minecraft's Component: a chat text, and its JSON form.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    // literal
    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }

    public static class Serializer {
        // toJson: {"text":"..."}
        public static String m_130703_(Component component) {
            JsonObject json = new JsonObject();
            json.addProperty("text", component.text);
            return json.toString();
        }
    }
}
