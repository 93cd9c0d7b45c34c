// Part of the stand-in for the company's servers (see StandInServer): the baby tools and the
// duplicate-name check. The vaccination schedule and the nutrition guide are data (baby_tools.json;
// the vaccines page 92 that carries the schedule is a banner page of data.json); the duplicate-name figures, which the name analysis carries, are
// computed from the name asked about: derived from its characters, they are stand-in figures, not
// population statistics.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

final class BabyTools {

    private static JsonObject data;

    private BabyTools() {
    }

    static void register(StandInServer server) throws Exception {
        JsonObject data = data();
        server.on("api.platform.example", "GET", "/qmjm/baby/vaccines", call -> ok(data.get("vaccines")));
        server.on("api.platform.example", "GET", "/qmjm/baby/nutrition_guide", call -> ok(data.get("nutrition_guide")));
    }

    private static synchronized JsonObject data() throws Exception {
        if (data == null) {
            try (InputStream in = BabyTools.class.getResourceAsStream("baby_tools.json")) {
                data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            }
        }
        return data;
    }

    private static Reply ok(Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("msg", "");
        body.add("data", new Gson().toJsonTree(data));
        return Reply.json(body);
    }

    /**
     * How many people share the name, where most of them live, their sex ratio, ages,
     * constellations and zodiac signs: each drawn from a generator seeded by the name, so one name
     * always gets the same figures and the longer the name, the fewer share it. The name analysis
     * (in Algorithm) answers with them as its chongMingAnalysis.
     */
    static JsonObject duplicates(String name) throws Exception {
        JsonObject data = data();
        Random random = new Random(name.hashCode());
        int count = 10 + random.nextInt(200000 / Math.max(1, name.length() * name.length()));
        List<JsonObject> graphs = new ArrayList<>();
        graphs.add(graph("全国同名人数", null, new int[]{count}, new String[]{"全国与“" + name + "”同名的约有"}));
        graphs.add(share(random, "同名人数最多的省份", data.getAsJsonArray("provinces"), count));
        int men = count * (20 + random.nextInt(61)) / 100;
        // The app's pie draws the first value as the women's share.
        graphs.add(graph("男女比例", new String[]{"女", "男"}, new int[]{count - men, men},
                new String[]{percent(count - men, count), percent(men, count)}));
        graphs.add(share(random, "年龄分布", data.getAsJsonArray("ages"), count));
        graphs.add(share(random, "星座分布", data.getAsJsonArray("constellations"), count));
        graphs.add(share(random, "生肖分布", data.getAsJsonArray("zodiacs"), count));
        JsonObject analysis = new JsonObject();
        analysis.addProperty("title", "重名分析");
        analysis.add("graphList", new Gson().toJsonTree(graphs));
        analysis.addProperty("unlock", true);
        analysis.addProperty("showMargin", true);
        return analysis;
    }

    /** Five of the labels, largest share first, with the people of each out of the count. */
    private static JsonObject share(Random random, String title, JsonArray choices, int count) {
        List<String> labels = new ArrayList<>();
        choices.forEach(choice -> labels.add(choice.getAsString()));
        Collections.shuffle(labels, random);
        int[] weights = new int[labels.size()];
        int sum = 0;
        for (int i = 0; i < weights.length; i++) {
            weights[i] = 1 + random.nextInt(100);
            sum += weights[i];
        }
        Integer[] order = new Integer[weights.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, (a, b) -> weights[b] - weights[a]);
        int shown = Math.min(5, order.length);
        String[] names = new String[shown];
        int[] values = new int[shown];
        String[] percents = new String[shown];
        for (int i = 0; i < shown; i++) {
            names[i] = labels.get(order[i]);
            values[i] = count * weights[order[i]] / sum;
            percents[i] = percent(weights[order[i]], sum);
        }
        return graph(title, names, values, percents);
    }

    private static String percent(int part, int whole) {
        return (whole == 0 ? 0 : part * 100 / whole) + "%";
    }

    private static JsonObject graph(String title, String[] labels, int[] values, String[] percents) {
        JsonObject graph = new JsonObject();
        graph.addProperty("title", title);
        graph.add("labels", labels == null ? null : new Gson().toJsonTree(labels));
        graph.add("values", new Gson().toJsonTree(values));
        graph.add("percent", new Gson().toJsonTree(percents));
        return graph;
    }
}
