// Stand-in for a content player, the machine behind one device entry: it listens to its command
// document (keyed by its MAC) in the in-process Firestore stand-in and answers each command there:
// "Online" to CheckOnline, its settings (from the content-server stand-in and its language, which
// "Language" sets) to GoToSettings, "Done" to the rest. The answer clears "active" and sets
// "status", "message" and, with data, "data" (Base64 of JSON, as the app writes its own data).
package player;

import androidx.emoji2.text.g_2;
import androidx.fragment.app.e0_2;

import com.bumptech.glide.manager.p_2;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.a_2;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;

import client.SourceType;
import core.AppContainer;
import model.ObjectValue;
import model.FieldPath;
import mutation.Precondition;
import mutation.SetMutation;
import server.CmsServer;
import store.InstanceRegistry;
import tasks.TaskSource;

public final class ContentPlayer implements EventListener {
    private final CmsServer server;
    private final String mac;
    /** The player's display language, part of the settings it reports. */
    public String language = "vi";
    /** The type of the last command it answered. */
    public volatile String lastCommand;
    private a_2 document;
    private e0_2 registration;

    public ContentPlayer(CmsServer server, String mac) {
        this.server = server;
        this.mac = mac;
    }

    /** Listens on the process's "(default)" Firestore instance, made here if the app has none yet. */
    public ContentPlayer start() {
        AppContainer app = AppContainer.getInstance();
        app.ensureActive();
        InstanceRegistry registry = (InstanceRegistry) app.components.get(InstanceRegistry.class);
        FirebaseFirestore firestore;
        synchronized (registry) {
            firestore = (FirebaseFirestore) registry.instances.get("(default)");
            if (firestore == null) {
                firestore = FirebaseFirestore.b(registry.context, registry.app, registry.authProvider, registry.appCheckProvider, registry.metadataProvider);
                registry.instances.put("(default)", firestore);
            }
        }
        document = firestore.a().a(mac);
        registration = document.addSnapshotListener(this);
        return this;
    }

    public void stop() {
        registration.C();
    }

    @Override
    public void onEvent(ObjectValue command) {
        if (command == null || !Boolean.TRUE.equals(command.get("active"))) {
            return;
        }
        lastCommand = (String) command.get("type");
        HashMap<String, Object> answer = new HashMap<>();
        answer.put("active", false);
        answer.put("type", command.get("type"));
        answer.put("time", System.currentTimeMillis());
        answer.put("status", true);
        answer.put("message", "Done");
        if ("CheckOnline".equals(command.get("type"))) {
            answer.put("message", "Online");
        } else if ("Language".equals(command.get("type")) && command.get("data") != null) {
            // The app sends its settings with the chosen language as the event's data.
            String json = new String(Base64.getMimeDecoder().decode((String) command.get("data")), StandardCharsets.UTF_8);
            language = JsonParser.parseString(json).getAsJsonObject().get("language").getAsString();
        } else if ("GoToSettings".equals(command.get("type"))) {
            JsonObject setting = server.setting(mac);
            JsonObject device = server.device("MacAddress", mac);
            if (setting == null || device == null) {
                answer.put("status", false);
                answer.put("message", "No setting for this device");
            } else {
                JsonObject settings = new JsonObject();
                settings.add("latitude", device.get("ViDo"));
                settings.add("longitude", device.get("KinhDo"));
                settings.addProperty("language", language);
                settings.addProperty("audio", !setting.get("Offaudio").getAsBoolean());
                answer.put("data", Base64.getEncoder().encodeToString(settings.toString().getBytes(StandardCharsets.UTF_8)));
                answer.put("message", "Settings");
            }
        }
        FirebaseFirestore firestore = document.b;
        ObjectValue value = firestore.g.parseData(answer, new p_2(new e0_2(SourceType.Set), FieldPath.ROOT));
        SetMutation write = new SetMutation(document.a, value, Precondition.NONE, Collections.emptyList());
        firestore.i.queue.enqueue(new g_2(firestore.i, Collections.singletonList(write), new TaskSource(), 2));
    }
}
