package backend;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The reference data of the backend replacement, read with Gson from refdata.json beside it. */
final class RefData {
    /** An entry with an id and a name; kinds and categories are entries too. */
    static class Item {
        String id, name;
    }

    static final class City {
        String cityId, cityName;
    }

    static final class Province {
        String provinceId, provinceName;
        List<City> cityList;
    }

    static final class Cate extends Item {
        List<Item> posts;
    }

    static final class Kind extends Item {
        List<Cate> cates;
    }

    static final class News {
        String id, cid, title, date, imageUrl, content;
    }

    List<Province> provinces;
    List<Kind> kinds;
    Map<String, List<Item>> combox;
    List<Map<String, String>> banner, notice;
    List<News> news;
    String servicePhone, leastWithdraw;
    Map<String, String> pages;

    static RefData load() {
        try (Reader in = new InputStreamReader(RefData.class.getResourceAsStream("/backend/refdata.json"), StandardCharsets.UTF_8)) {
            return Backend.GSON.fromJson(in, RefData.class);
        } catch (Exception e) {
            throw new IllegalStateException("backend/refdata.json", e);
        }
    }

    /** The province holding a city, or null. */
    Province provinceOf(String cityId) {
        for (Province p : provinces) {
            for (City c : p.cityList) {
                if (c.cityId.equals(cityId)) {
                    return p;
                }
            }
        }
        return null;
    }

    /** The name of a province, or of a city with its province; "" when unknown. */
    String areaName(String id) {
        for (Province p : provinces) {
            if (p.provinceId.equals(id)) {
                return p.provinceName;
            }
            for (City c : p.cityList) {
                if (c.cityId.equals(id)) {
                    return c.cityName.startsWith(p.provinceName) ? c.cityName : p.provinceName + c.cityName;
                }
            }
        }
        return "";
    }

    /** Whether an area filter ("" all, a province or a city) takes a post's area. */
    boolean inArea(String postAreaId, String filter) {
        if (filter.isEmpty() || filter.equals(postAreaId)) {
            return true;
        }
        Province p = provinceOf(postAreaId);
        return p != null && p.provinceId.equals(filter);
    }

    Kind kind(String id) {
        for (Kind k : kinds) {
            if (k.id.equals(id)) {
                return k;
            }
        }
        return null;
    }

    Cate cate(String id) {
        for (Kind k : kinds) {
            for (Cate c : k.cates) {
                if (c.id.equals(id)) {
                    return c;
                }
            }
        }
        return null;
    }

    Kind kindOfCate(String cateId) {
        for (Kind k : kinds) {
            for (Cate c : k.cates) {
                if (c.id.equals(cateId)) {
                    return k;
                }
            }
        }
        return null;
    }

    Item post(String id) {
        for (Kind k : kinds) {
            for (Cate c : k.cates) {
                for (Item p : c.posts) {
                    if (p.id.equals(id)) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    Cate cateOfPost(String postId) {
        for (Kind k : kinds) {
            for (Cate c : k.cates) {
                for (Item p : c.posts) {
                    if (p.id.equals(postId)) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    /** The name of a kind, category or post by its id ("" when unknown). */
    String workName(String id) {
        Kind k = kind(id);
        Cate c = cate(id);
        Item p = post(id);
        return k != null ? k.name : c != null ? c.name : p != null ? p.name : "";
    }

    /** The name of an entry in a combo list (1 stay, 2 pay, 3 length units, 4 price units). */
    String comboName(String type, String id) {
        for (Item i : combox.getOrDefault(type, new ArrayList<>())) {
            if (i.id.equals(id)) {
                return i.name;
            }
        }
        return "";
    }

    News news(String id) {
        for (News n : news) {
            if (n.id.equals(id)) {
                return n;
            }
        }
        return null;
    }
}
