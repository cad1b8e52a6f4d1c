package backend;

/** The backend replacement's "mine" tab: account info, wallet, bank cards, messages, feedback, news. */
final class MineApi {
    MineApi(Backend b) {
    }
}
