package backend;

/** The backend replacement's applications, invitations, orders, attendance and my posts. */
final class OrderApi {
    OrderApi(Backend b) {
    }
}
