package backend;

import backend.Store.Post;

/** The backend replacement's posts: publishing, home and lists, details, reference lists. */
final class PostApi {
    PostApi(Backend b) {
    }

    /** A post's title as lists and messages show it. */
    static String title(Post p) {
        return Store.LABOUR_SEEK.equals(p.kind) ? "劳务找活" : Store.GROUP_SEEK.equals(p.kind) ? "班组找活" : p.get("title");
    }
}
