/*
 * Tests agent and admin logins. A login checks the credentials, builds top and left menus from the
 * user's role, and for agents opens a session and claims a guichet. The `@BeforeEach` seed grants
 * role 1 only the Accueil header, the module 3 menu 20 with details 100 and 101. Role 2's header
 * 9, module 4, menu 21 and detail 102 must therefore stay out of every response. Helpers read
 * session rows and guichet assignments straight from the database to check what a login or logout
 * changed.
 */
package com.ci.svam.fileapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.ci.svam.fileapi.services.AdminAccess;

/** Agent and admin logins with menus, sessions and guichets. */
class LoginSessionTest extends ApiTestBase {

    @Autowired
    AdminAccess adminAccess;

    @BeforeEach
    void menus() {
        jdbc.update("INSERT INTO menu_headers_tab (level_id_n, creation_datetime_d, menu_name_v, menu_desc_v) VALUES "
                + "(1, NOW(), 'Accueil', 'Home'), (2, NOW(), 'Admin', 'Administration'), (9, NOW(), 'Cache', 'x')");
        jdbc.update("INSERT INTO master_modules_tab (module_id_n, module_name_v, description_v, header_menu_id_n) VALUES "
                + "(3, 'Gestion', 'Utilisateurs', 2), (4, 'Autre', 'x', 2)");
        jdbc.update("INSERT INTO menu_builder_tab (menu_id_n, level_n, module_id_n, menu_name_v, menu_desc_v, page_link_v, char_field_4) VALUES "
                + "(10, 1, 1, 'Tableau', 'Bord', '/home', null), (20, 2, 3, 'Users', 'Comptes', '/users', 'fa-user'), (21, 2, 4, 'Roles', 'x', '/roles', 'fa-key')");
        jdbc.update("INSERT INTO menu_details_tab (topmenu_id_n, parent_menu_id, menu_name_v, menu_desc_v, page_link_v) VALUES "
                + "(100, 20, 'Liste', 'Voir', '/users/list'), (101, 20, 'Ajout', 'Creer', '/users/add'), (102, 21, 'Droits', 'x', '/roles/d')");
        jdbc.update("INSERT INTO master_roles_tab (role_id_n, role_name_v, status_n) VALUES (1, 'Agent', 0), (2, 'Autre', 0)");
        jdbc.update("INSERT INTO role_details_tab (role_id_n, header_menu_id_n, module_id_n, menu_id_n, object_id_n) VALUES "
                + "(1, 1, 1, 10, null), (1, 2, 3, 20, 100), (1, 2, 3, 20, 101), (2, 9, 4, 21, 102)");
    }

    /**
     * Grants role 1, which carries every seeded menu that the assertions expect.
     */
    private int grant(int userId) {
        assertEquals(0, post("AddUserRole", Map.of("userId", userId, "roleId", 1)).get("errorCode"));
        return userId;
    }

    private Map<String, Object> login(String user, String password, Integer guichet) {
        // A `HashMap` is used because `Map.of` rejects null values, and one test sends a null
        // `GuichetNumber`.
        Map<String, Object> body = new HashMap<>(Map.of("Username", user, "Password", password));
        body.put("GuichetNumber", guichet);
        return post("login", body);
    }

    private String session(int id) {
        // Renders a session as "user|guichet|status|open", where open is 1 while the logout time
        // is null. For example, "awa|4|0|1" is an open session and "awa|4|1|0" the same session
        // after closing.
        return jdbc.queryForObject("SELECT CONCAT(user_id_n, '|', guichet_number_n, '|', status_n, '|', logout_datetime_d IS NULL) "
                + "FROM user_session_log_tab WHERE session_id_n = ?", String.class, id);
    }

    private Integer guichetOf(int userId) {
        // `queryForObject` returns null for a row whose number is null and throws when no row
        // exists. So `assertNull` shows that the assignment row is kept with its number cleared.
        return jdbc.queryForObject("SELECT object_number_n FROM queue_object_dls_tab WHERE user_id_n = ?", Integer.class, userId);
    }

    @SuppressWarnings("unchecked")
    private void assertMenus(Map<String, Object> response) {
        Map<String, Map<String, Object>> top = new HashMap<>();
        ((List<Map<String, Object>>) response.get("topMenus")).forEach(m -> top.put((String) m.get("menuName"), m));
        // Exactly two headers are expected: Accueil and Admin. Header 9, Cache, belongs only to
        // role 2.
        assertEquals(2, top.size());
        assertEquals("/home", top.get("Accueil").get("pageLink"));
        assertNull(top.get("Accueil").get("subMenus"));
        // The submenu takes its title and name from module 3's name and description, and its
        // `pageLink` is the module id as text, "3". Module 4 is absent.
        assertEquals(List.of(Map.of("subMenuTitle", "Gestion", "subMenuName", "Utilisateurs", "pageLink", "3")),
                top.get("Admin").get("subMenus"));
        List<Map<String, Object>> left = (List<Map<String, Object>>) response.get("leftMenus");
        assertEquals(1, left.size());
        assertEquals(List.of(20, "Users", "/users", "fa-user"),
                List.of(left.get(0).get("menuId"), left.get(0).get("menuName"), left.get(0).get("pageLink"), left.get(0).get("charField4")));
        // Ajout comes before Liste even though Liste has the lower id 100, so the order is not by
        // detail id.
        assertEquals(List.of(Map.of("subMenuTitle", "Ajout", "subMenuName", "Creer", "pageLink", "/users/add"),
                Map.of("subMenuTitle", "Liste", "subMenuName", "Voir", "pageLink", "/users/list")), left.get(0).get("subMenus"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void agentLoginOpensSessionAndBuildsMenus() {
        // awa gets role 1. yao has no role and only holds guichet 6 for the second login.
        int awa = grant(addAgent("awa", "secret", 4));
        int yao = addAgent("yao", "pw", 6);
        Map<String, Object> first = login("awa", "secret", 4);
        assertEquals(0, first.get("errorCode"));
        assertEquals(awa, ((Map<String, Object>) first.get("user")).get("id"));
        assertEquals(4, first.get("guichetNumber"));
        int s1 = (Integer) first.get("sessionId");
        assertEquals(awa + "|4|0|1", session(s1));
        assertMenus(first);
        // Second login at yao's guichet: the earlier session closes, the guichet moves from yao to awa.
        Map<String, Object> second = login("awa", "secret", 6);
        assertEquals(0, second.get("errorCode"));
        int s2 = (Integer) second.get("sessionId");
        assertNotEquals(s1, s2);
        assertEquals(awa + "|4|1|0", session(s1));
        assertEquals(awa + "|6|0|1", session(s2));
        // The login moved guichet 6 from yao even though yao had no open session.
        assertEquals(6, guichetOf(awa));
        assertNull(guichetOf(yao));
    }

    @Test
    void loginRefusals() {
        addAgent("awa", "secret", 4);
        int yao = addAgent("yao", "pw", 5);
        // Blank input is checked before credentials: 10 for a blank login, 11 for a blank password
        // (a single space counts), 13 for a missing guichet.
        assertEquals(10, login("", "secret", 4).get("errorCode"));
        assertEquals(11, login("awa", " ", 4).get("errorCode"));
        assertEquals(13, login("awa", "secret", null).get("errorCode"));
        assertEquals(12, login("awa", "wrong", 4).get("errorCode"));
        // A wrong password and an unknown login give the same code 12.
        assertEquals(12, login("nobody", "secret", 4).get("errorCode"));
        // None of the refused logins wrote a session row.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM user_session_log_tab", Integer.class));
        assertEquals(0, login("awa", "secret", 4).get("errorCode"));
        // Guichet 4 is held by awa's open session: yao is refused and nothing changes for him.
        Map<String, Object> taken = login("yao", "pw", 4);
        assertEquals(20, taken.get("errorCode"));
        assertNull(taken.get("user"));
        assertNull(taken.get("sessionId"));
        assertEquals(5, guichetOf(yao));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM user_session_log_tab", Integer.class));
        // The holder may log in again at the same guichet.
        assertEquals(0, login("awa", "secret", 4).get("errorCode"));
    }

    @Test
    void adminLoginBuildsMenus() {
        int admin = grant(addUser("admin", "root", 1));
        Map<String, Object> response = post("login-admin", Map.of("Username", "admin", "Password", "root"));
        assertEquals(0, response.get("errorCode"));
        // An admin login opens no session. The final count check confirms no session row was
        // written.
        assertNull(response.get("sessionId"));
        assertMenus(response);
        assertEquals(admin, ((Map<?, ?>) response.get("user")).get("id"));
        assertEquals(10, post("login-admin", Map.of("Username", "", "Password", "root")).get("errorCode"));
        assertEquals(11, post("login-admin", Map.of("Username", "admin", "Password", "")).get("errorCode"));
        assertEquals(12, post("login-admin", Map.of("Username", "admin", "Password", "bad")).get("errorCode"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM user_session_log_tab", Integer.class));
    }

    @Test
    void sessionsAndGuichet() {
        int awa = addAgent("awa", "secret", 4);
        int s1 = (Integer) login("awa", "secret", 4).get("sessionId");
        // Logout fails with 500 when the guichet differs from the open session's. After a
        // successful logout, a second one also fails because no session is left open.
        assertEquals(500, post("sessionLog/logout", Map.of("userId", awa, "guichetNumber", 5)).get("errorCode"));
        assertEquals(0, post("sessionLog/logout", Map.of("userId", awa, "guichetNumber", 4)).get("errorCode"));
        assertEquals(awa + "|4|1|0", session(s1));
        assertEquals(500, post("sessionLog/logout", Map.of("userId", awa, "guichetNumber", 4)).get("errorCode"));
        // startSession closes the open session before opening the new one.
        assertEquals(0, adminAccess.startSession(awa, 7).getErrorCode());
        assertEquals(0, adminAccess.startSession(awa, 8).getErrorCode());
        assertEquals(List.of(awa + "|7|1|0", awa + "|8|0|1"), jdbc.queryForList("SELECT CONCAT(user_id_n, '|', guichet_number_n, '|', status_n, "
                + "'|', logout_datetime_d IS NULL) FROM user_session_log_tab WHERE session_id_n > ? ORDER BY session_id_n", String.class, s1));
        // Setting the guichet the agent already holds succeeds.
        assertEquals(0, adminAccess.updateGuichet(awa, 8).getErrorCode());
        assertEquals(8, guichetOf(awa));
        addAgent("yao", "secret", 9);
        // Guichet 9 is assigned to yao, who has no session, and `updateGuichet` still refuses it.
        // This differs from login, which took guichet 6 from yao.
        assertEquals(20, adminAccess.updateGuichet(awa, 9).getErrorCode());
        assertEquals(8, guichetOf(awa));
        assertEquals(0, post("sessionLog/logout", Map.of("userId", awa, "guichetNumber", 8)).get("errorCode"));
        // The last logout leaves no session open.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM user_session_log_tab WHERE status_n = 0", Integer.class));
    }
}
