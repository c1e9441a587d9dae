/*
 * Drives the back-office endpoints through helpers inherited from ApiTestBase: post sends a body
 * and returns the decoded reply map, getList returns a list of row maps, and jdbc seeds tables and
 * reads them back. Each test checks the errorCode and data of each reply, then the rows left in
 * the tables. Expected ids and counts, such as the first user being id 1, assume every test starts
 * on empty tables.
 */
package com.ci.svam.fileapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Back office: users, guichets, motifs, roles, roles of a user, rights, menus. */
class AdminTest extends ApiTestBase {

    /**
     * Builds an ordered map from alternating keys and values, so m("a", 1, "b", 2) gives {a=1,
     * b=2}; null values are kept as entries, an odd argument count throws
     * ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException.
     */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /**
     * Posts the body and unboxes the reply's errorCode; a reply without errorCode makes the
     * unboxing throw NullPointerException.
     */
    private int code(String path, Object body) {
        return (Integer) post(path, body).get("errorCode");
    }

    /**
     * Flattens each listed row to the named fields joined by '|', keeping the reply's order; keys
     * objectId and objectName on {objectId=1, objectName=Guichet} give "1|Guichet", and a missing
     * field becomes the text null.
     */
    private List<String> rows(String path, String... keys) {
        return getList(path).stream()
                .map(r -> Arrays.stream(keys).map(k -> String.valueOf(r.get(k))).collect(Collectors.joining("|"))).toList();
    }

    private int login(String user, String password) {
        return code("login-admin", m("Username", user, "Password", password));
    }

    /**
     * As the users test shows, opId 0 adds a user with a null id, 1 updates the user with the
     * given id, and 2 removes it; the password is always pw and the profile always 2.
     */
    private Map<String, Object> sccUser(int opId, Object id, String login, int guichet) {
        return m("opId", opId, "id", id, "login", login, "password", "pw", "profileId", 2, "userId", 1,
                "firstName", "Yao", "lastName", "Bamba", "mobilePhone", "07", "emailId", "y@x.ci", "objectNumber", guichet);
    }

    /**
     * Same opId scheme for a user's guichet row: 0 adds, 1 updates the row with the given item id,
     * 2 removes the user's rows; Object parameters let each field be sent as null.
     */
    private Map<String, Object> guichet(Object opId, Object id, Object userId, Object objectId, Object number) {
        return m("opId", opId, "id", id, "userId", userId, "objectId", objectId, "objectNumber", number, "serviceId", 1, "status", 0);
    }

    private int addRole(String name, int userId) {
        return (Integer) post("AddRole", m("roleName", name, "roleDescription", "d " + name, "userId", userId)).get("data");
    }

    /**
     * Returns the reply's data, the item id of the new user-role row, which UpdateUserRole and
     * DeleteUserRole take.
     */
    private int addUserRole(int userId, int roleId) {
        return (Integer) post("AddUserRole", m("userId", userId, "roleId", roleId)).get("data");
    }

    /**
     * Seeds two menu chains, header 1 to module 10 to menu 100 to sub-menu 1000 and header 2 to
     * module 20 to menu 200 to sub-menu 2000, each child naming its parent's id.
     */
    private void seedMenus() {
        jdbc.update("INSERT INTO menu_headers_tab (level_id_n, creation_datetime_d, menu_name_v, menu_desc_v) VALUES "
                + "(1, '2026-01-05', 'Admin', 'H1'), (2, '2026-01-06', 'Rapports', 'H2')");
        jdbc.update("INSERT INTO master_modules_tab (module_id_n, creation_date_d, module_name_v, description_v, header_menu_id_n) VALUES "
                + "(10, '2026-01-05', 'Utilisateurs', 'M10', 1), (20, '2026-01-05', 'Stats', 'M20', 2)");
        jdbc.update("INSERT INTO menu_builder_tab (menu_id_n, creation_date_d, level_n, module_id_n, menu_name_v, menu_desc_v, page_link_v, char_field_4) VALUES "
                + "(100, '2026-01-05', 1, 10, 'Comptes', 'B100', '/comptes', 'ic1'), (200, '2026-01-05', 2, 20, 'Tickets', 'B200', '/tickets', 'ic2')");
        jdbc.update("INSERT INTO menu_details_tab (topmenu_id_n, parent_menu_id, menu_name_v, menu_desc_v, page_link_v, menu_order_n) VALUES "
                + "(1000, 100, 'Liste', 'D1000', '/comptes/liste', 1), (2000, 200, 'Jour', 'D2000', '/tickets/jour', 2)");
        // Access ids are the values sent as object_rights_n: in the rights test 2 reads back as
        // Ecriture and 3 as Admin.
        jdbc.update("INSERT INTO master_access_level_tab (access_n, level_id_n, access_desc_v) VALUES (1, 1, 'Lecture'), (2, 1, 'Ecriture'), (3, 2, 'Admin')");
    }

    /**
     * Keys are the snake_case column names that addRoleDetails and updateRoleDetails read, unlike
     * the camelCase keys of the other endpoints.
     */
    private Map<String, Object> right(int role, int header, int module, int menu, int object, int rights) {
        return m("role_id_n", role, "header_menu_id_n", header, "module_id_n", module, "menu_id_n", menu,
                "object_id_n", object, "object_rights_n", rights);
    }

    @Test
    void users() {
        int id = addUser("awa", "secret", 1);
        assertEquals(0, login("awa", "secret"));
        // Two roles: UpdateUser and DeleteUser answer with the first role row.
        int item = addUserRole(id, 5);
        addUserRole(id, 6);
        Map<String, Object> upd = post("UpdateUser", m("id", id, "username", "awa", "firstName", "Awa", "lastName", "Kone",
                "mobilePhone", "01", "emailId", "a@x.ci"));
        assertEquals(0, upd.get("errorCode"));
        assertEquals(Map.of("userId", id, "roleId", item), upd.get("data"));
        // No WHERE clause: this reads a single value only while awa is the sole user.
        assertEquals("Awa Kone 01", jdbc.queryForObject("SELECT CONCAT_WS(' ', first_name_v, last_name_v, mobile_phone_v) FROM master_users_tab", String.class));
        assertEquals(0, code("UpdateMyAccountPassword", m("userId", id, "password", "neuf")));
        // After the change the old password is refused with 12 and the new one logs in with 0.
        assertEquals(12, login("awa", "secret"));
        assertEquals(0, login("awa", "neuf"));

        Map<String, Object> added = post("updateAddUser", sccUser(0, null, "yao", 7));
        assertEquals(0, added.get("errorCode"));
        // The reply's data map carries the id of the created user.
        int yao = (Integer) ((Map<?, ?>) added.get("data")).get("id");
        assertEquals(0, login("yao", "pw"));
        assertEquals(0, code("updateAddUser", sccUser(1, yao, "yao2", 7)));
        assertEquals("yao2", jdbc.queryForObject("SELECT user_name_v FROM master_users_tab WHERE user_id_n = ?", String.class, yao));
        // opId 2 removes yao even though login is null and the guichet 0; the name list below
        // shows only awa left.
        assertEquals(0, code("updateAddUser", sccUser(2, yao, null, 0)));
        int ama = addUser("ama", "p", 2);
        assertEquals(0, code("DelSCCUser", m("sccUserId", List.of(ama))));
        assertEquals(List.of("awa"), jdbc.queryForList("SELECT user_name_v FROM master_users_tab", String.class));

        Map<String, Object> del = post("DeleteUser", m("userId", List.of(id)));
        assertEquals(0, del.get("errorCode"));
        assertEquals(List.of(Map.of("userId", id, "roleId", item)), del.get("data"));
        // The user is already gone, so a repeat on the same id gives 404.
        assertEquals(404, code("DeleteUser", m("userId", List.of(id))));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM master_users_tab", Integer.class));
    }

    @Test
    void updateAddUserRefusals() {
        addAgent("awa", "p", 7);
        // A login that already exists is refused with 10 even on another guichet, and a new login
        // on guichet 7, already held by awa, with 20; neither adds a row.
        assertEquals(10, code("updateAddUser", sccUser(0, null, "awa", 8)));
        assertEquals(20, code("updateAddUser", sccUser(0, null, "yao", 7)));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM master_users_tab", Integer.class));
    }

    @Test
    void guichets() {
        jdbc.update("INSERT INTO queue_services_tab (service_id_n, service_name_v, service_desc_v, service_code_v) VALUES (1, 'Immat', 'a', 'A'), (2, 'Prest', 'b', 'B')");
        jdbc.update("INSERT INTO queue_objects_tab (object_id_n, object_name_v) VALUES (1, 'Guichet'), (2, 'Bureau')");
        int user = addUser("awa", "p", 2);
        Map<String, Object> added = post("updateAddQueueUserObject", guichet(0, null, user, 1, 4));
        int item = (Integer) ((Map<?, ?>) added.get("data")).get("itemId");
        assertEquals(List.of("4"), rows("getQueueUserById?userId=" + user, "objectNumber"));
        // opId 1 updates by item id with userId null; the table check shows the user id kept, so a
        // null user is not written over the stored one.
        assertEquals(0, code("updateAddQueueUserObject", guichet(1, item, null, 2, 6)));
        assertEquals(List.of("2|6|1"), jdbc.queryForList("SELECT CONCAT_WS('|', object_id_n, object_number_n, user_id_n) FROM queue_object_dls_tab", String.class));
        assertEquals(List.of("6"), rows("getQueueUserById?userId=" + user, "objectNumber"));
        // opId 2 removes the user's row, leaving getQueueUserById empty.
        assertEquals(0, code("updateAddQueueUserObject", guichet(2, null, user, null, null)));
        assertEquals(List.of(), getList("getQueueUserById?userId=" + user));

        // Without a filter both lists return their rows in id order; with serviceId or objectId
        // only the matching row.
        assertEquals(List.of("1|Immat", "2|Prest"), rows("QueueServiceList", "serviceId", "serviceName"));
        assertEquals(List.of("2|Prest|B"), rows("QueueServiceList?serviceId=2", "serviceId", "serviceName", "serviceCode"));
        assertEquals(List.of("1|Guichet", "2|Bureau"), rows("QueueObjectList", "objectId", "objectName"));
        assertEquals(List.of("Bureau"), rows("QueueObjectList?objectId=2", "objectName"));
    }

    @Test
    void guichetRefusals() {
        // Seeds user 1 on object 1 number 4 and user 2 on object 1 number 5; every call below is
        // refused, and the final query shows those two rows unchanged.
        int item = (Integer) ((Map<?, ?>) post("updateAddQueueUserObject", guichet(0, null, 1, 1, 4)).get("data")).get("itemId");
        post("updateAddQueueUserObject", guichet(0, null, 2, 1, 5));
        // Code 1 answers a missing opId, a userId of 0, a missing object or a missing number, as
        // well as an unknown item id.
        assertEquals(1, code("updateAddQueueUserObject", guichet(null, null, 3, 1, 6)));
        assertEquals(1, code("updateAddQueueUserObject", guichet(0, null, 0, 1, 6)));
        assertEquals(1, code("updateAddQueueUserObject", guichet(0, null, 3, null, 6)));
        assertEquals(1, code("updateAddQueueUserObject", guichet(0, null, 3, 1, null)));
        // Number 5 on object 1 is taken by user 2, so adding it for user 3 gives 20, as does
        // moving item to it.
        assertEquals(20, code("updateAddQueueUserObject", guichet(0, null, 3, 1, 5)));
        assertEquals(1, code("updateAddQueueUserObject", guichet(1, 999, null, null, 6)));
        assertEquals(20, code("updateAddQueueUserObject", guichet(1, item, null, null, 5)));
        // Removing the guichet of user 9, who has none, gives 1.
        assertEquals(1, code("updateAddQueueUserObject", guichet(2, null, 9, null, null)));
        assertEquals(List.of("1|4", "2|5"), jdbc.queryForList("SELECT CONCAT(user_id_n, '|', object_number_n) FROM queue_object_dls_tab ORDER BY 1", String.class));
    }

    @Test
    void motifs() {
        assertEquals(0, code("AddMotif", m("qualificationName", "Carte", "motifDesc", "Perte", "categoryId", 1)));
        assertEquals(0, code("AddMotif", m("qualificationName", "Pension", "motifDesc", "Retard", "categoryId", 2)));
        // A negative categoryId gives 10; an empty or missing qualificationName gives 11.
        assertEquals(10, code("AddMotif", m("qualificationName", "X", "categoryId", -1)));
        assertEquals(11, code("AddMotif", m("qualificationName", "", "categoryId", 1)));
        assertEquals(11, code("AddMotif", m("categoryId", 1)));
        List<Map<String, Object>> all = getList("MasterMotifList");
        assertEquals(2, all.size());
        // Takes the first motif listed, Carte, relying on the list coming back in insertion order,
        // as the last check also does.
        int id = (Integer) all.get(0).get("motifId");
        assertEquals(0, code("UpdateMotif", m("motifId", id, "name", "Carte grise", "description", "Vol", "categoryId", 3, "status", 1)));
        // The list names its fields motifName, motifDesc and categorieId, unlike the keys
        // UpdateMotif reads.
        assertEquals(List.of("Carte grise|Vol|3|1"), rows("MasterMotifList?motifId=" + id, "motifName", "motifDesc", "categorieId", "status"));
        // An update without description keeps the stored Vol instead of clearing it; an unknown
        // motifId gives 12.
        assertEquals(0, code("UpdateMotif", m("motifId", id, "name", "Carte", "categoryId", 3, "status", 1)));
        assertEquals(List.of("Carte|Vol"), rows("MasterMotifList?motifId=" + id, "motifName", "motifDesc"));
        assertEquals(12, code("UpdateMotif", m("motifId", 999, "name", "Z")));
        assertEquals(0, code("DelMotif", m("sccMotifId", List.of(id))));
        assertEquals(List.of("Pension"), rows("MasterMotifList", "motifName"));
    }

    @Test
    void roles() {
        int user = addUser("awa", "p", 1);
        int admin = addRole("Admin", user);
        int agent = addRole("Agent", user);
        // A role name already in use gives 12.
        assertEquals(12, code("AddRole", m("roleName", "Admin", "userId", user)));
        assertEquals(0, code("UpdateRole", m("id", agent, "roleName", "Guichetier", "roleDescription", "Au guichet")));
        // Without roleDescription the stored description is kept, as the next check shows.
        assertEquals(0, code("UpdateRole", m("id", agent, "roleName", "Guichetier")));
        assertEquals(List.of(agent + "|Guichetier|Au guichet"), rows("getSystemRolesById?roleId=" + agent, "roleId", "roleName", "roleDesc"));
        // option false with both limits 0 lists the roles with the name of the user who created
        // each.
        assertEquals(List.of("Admin|awa", "Guichetier|awa"), rows("getSystemRoles?option=false&startLimit=0&maxElement=0", "roleName", "userName"));
        assertEquals(List.of("Guichetier"), rows("getSystemRoles?roleId=" + agent + "&option=false&startLimit=0&maxElement=0", "roleName"));
        // option true pages the list: roleId -1 with startLimit 1 and maxElement 1 skips Admin and
        // returns only the second role.
        assertEquals(List.of("Guichetier"), rows("getSystemRoles?roleId=-1&option=true&startLimit=1&maxElement=1", "roleName"));
        // total counts the user-role rows using the role; inUse turns true once the first one is
        // added.
        assertEquals(List.of("0|false"), rows("checkRoleInUse?roleId=" + admin, "total", "inUse"));
        addUserRole(user, admin);
        assertEquals(List.of("1|true"), rows("checkRoleInUse?roleId=" + admin, "total", "inUse"));
        assertEquals(0, code("DeleteRole", m("roleId", List.of(agent))));
        assertEquals(List.of(), getList("getSystemRolesById?roleId=" + agent));
    }

    @Test
    void rolesOfUser() {
        int user = addUser("awa", "p", 1);
        int admin = addRole("Admin", user);
        int agent = addRole("Agent", user);
        int item = addUserRole(user, admin);
        assertEquals(List.of("Admin"), rows("getUserRolesById?userId=" + user, "roleName"));
        // Lists every role with isEnabled 1 for those the user holds and 0 for the rest.
        assertEquals(List.of("Admin|1", "Agent|0"), rows("getUserRoleExtend?userId=" + user, "roleName", "isEnabled"));
        // userId 0 leaves the row's user unchanged while roleId moves it to Agent, as the next
        // check shows.
        assertEquals(0, code("UpdateUserRole", m("id", item, "userId", 0, "roleId", agent)));
        assertEquals(List.of("Agent"), rows("getUserRolesById?userId=" + user, "roleName"));
        assertEquals(0, code("DeleteUserRole", m("userId", List.of(item))));
        assertEquals(404, code("DeleteUserRole", m("userId", List.of(item))));
        assertEquals(List.of(), getList("getUserRolesById?userId=" + user));
    }

    @Test
    void rights() {
        seedMenus();
        int role = addRole("Admin", addUser("awa", "p", 1));
        // addRoleDetails takes a JSON array of rows and returns the new item ids in data, in the
        // order sent.
        Map<String, Object> added = post("addRoleDetails", List.of(right(role, 1, 10, 100, 1000, 1), right(role, 2, 20, 200, 2000, 3)));
        List<?> ids = (List<?>) added.get("data");
        assertEquals(2, ids.size());
        assertEquals(0, code("updateRoleDetails", m("itemId", ids.get(0), "object_rights_n", 2)));
        // Each row resolves its ids to names and its rights value to an access description, so the
        // first row, updated to 2, reads Ecriture; rows are sorted so the check does not depend on
        // reply order.
        assertEquals(List.of("Admin|Admin|Utilisateurs|Comptes|Liste|Ecriture|" + ids.get(0), "Admin|Rapports|Stats|Tickets|Jour|Admin|" + ids.get(1)),
                rows("getRoleDetailsById?roleId=" + role, "roleName", "headerName", "module", "menu", "submenu", "uright", "itemIdRoleDetail")
                        .stream().sorted().toList());
        // deleteRoleDetails takes item ids under the key roleId; a repeat on a removed item gives
        // 404.
        assertEquals(0, code("deleteRoleDetails", m("roleId", List.of(ids.get(0)))));
        assertEquals(404, code("deleteRoleDetails", m("roleId", List.of(ids.get(0)))));
        assertEquals(List.of("Jour"), rows("getRoleDetailsById?roleId=" + role, "submenu"));

        // A module id of 0 is refused with 12 and a message naming Module ID, and the count below
        // shows nothing was added.
        Map<String, Object> bad = post("addRoleDetails", List.of(right(role, 1, 0, 100, 1000, 1)));
        assertEquals(12, bad.get("errorCode"));
        assertTrue(((String) bad.get("errorMessage")).contains("Module ID"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM role_details_tab", Integer.class));
    }

    @Test
    void menus() {
        seedMenus();
        int user = addUser("awa", "p", 1);
        int role = addRole("Admin", user);
        addUserRole(user, role);
        // The role gets rights only under header 1, module 10, menu 100 and sub-menu 1000.
        post("addRoleDetails", List.of(right(role, 1, 10, 100, 1000, 1)));
        // headerId -1 lists every header, and creationDate comes back as day/month/year; -1 means
        // no filter for modules, menus and sub-menus too.
        assertEquals(List.of("1|05/01/2026|Admin|H1", "2|06/01/2026|Rapports|H2"), rows("getSystemHeader?headerId=-1", "levelId", "creationDate", "headerName", "headerDesc"));
        assertEquals(List.of("Rapports"), rows("getSystemHeader?headerId=2", "headerName"));
        // levelId 0 with option false lists all access levels; option true keeps only those of the
        // given level.
        assertEquals(List.of("1|1|Lecture", "1|2|Ecriture", "2|3|Admin"), rows("getAccessLevel?levelId=0&option=false", "levelId", "accessId", "accessDesc"));
        assertEquals(List.of("Admin"), rows("getAccessLevel?levelId=2&option=true", "accessDesc"));
        assertEquals(List.of("10|Utilisateurs|M10", "20|Stats|M20"), rows("getSystemMasterModules?headerId=-1", "moduleId", "moduleName", "moduleDesc"));
        assertEquals(List.of("Stats"), rows("getSystemMasterModules?headerId=2", "moduleName"));
        assertEquals(List.of("100|1|Comptes|B100", "200|2|Tickets|B200"), rows("getSystemMenuBuilder?moduleId=-1", "menuId", "levelId", "menuName", "menuDesc"));
        assertEquals(List.of("Tickets"), rows("getSystemMenuBuilder?moduleId=20", "menuName"));
        assertEquals(List.of("1000|Liste|D1000|1", "2000|Jour|D2000|2"), rows("getSystemSubMenuDetails?menuId=-1", "subMenuId", "menuName", "menuDesc", "menuOrder"));
        assertEquals(List.of("Jour"), rows("getSystemSubMenuDetails?menuId=200", "menuName"));
        // The moduleId parameter here carries menu id 100 and returns that menu's sub-menu for the
        // user.
        assertEquals(List.of("Liste|D1000|/comptes/liste"), rows("GetLeftMenuDetail?moduleId=100&userId=" + user, "subMenuTitle", "subMenuName", "pageLink"));
        List<Map<String, Object>> left = getList("GetLeftModuleMenuAndSubMenu?moduleId=10&userId=" + user);
        assertEquals(List.of("100|Comptes|B100|/comptes|ic1"), rows("GetLeftModuleMenuAndSubMenu?moduleId=10&userId=" + user, "menuId", "menuName", "menuDesc", "pageLink", "charField4"));
        // Each menu row nests its sub-menus as a list of title, name and link.
        assertEquals(List.of(Map.of("subMenuTitle", "Liste", "subMenuName", "D1000", "pageLink", "/comptes/liste")), left.get(0).get("subMenus"));
        // Module 20 has no rights for this user's role, so nothing is returned.
        assertEquals(List.of(), getList("GetLeftModuleMenuAndSubMenu?moduleId=20&userId=" + user));
    }
}
