/*
 * Base class for these API tests: before each test it empties the listed tables, and it offers
 * helpers that call the `/appsapis/` endpoints and decode the JSON into maps or lists. `addUser`
 * and `addAgent` build their fixtures through the API itself, so those tests also run the
 * user-creation and counter-assignment endpoints. `addAgent` relies on `addUser` and then on the
 * seeded service 1 and object 1 rows.
 */
package com.ci.svam.fileapi;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Runs the whole application on a random port against the MariaDB of application.properties; every
 * test starts from empty tables (the schema's reference rows stay).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class ApiTestBase {

    /**
     * The test runs TRUNCATE on each of these tables in array order before every test, so no test
     * sees rows left behind by another.
     */
    private static final String[] TABLES = { "master_users_tab", "scc_users_tab", "scc_profiles_tab",
            "master_roles_tab", "user_roles_tab", "role_details_tab", "menu_headers_tab", "master_modules_tab",
            "menu_builder_tab", "menu_details_tab", "master_access_level_tab", "master_motifs_tab",
            "queue_services_tab", "queue_objects_tab", "queue_object_dls_tab", "queue_tickets_tab",
            "user_session_log_tab", "crm_tickets_tab", "scc_videos_tab", "scc_scroll_text_tab" };

    @Autowired
    protected TestRestTemplate rest;

    @Autowired
    protected JdbcTemplate jdbc;

    @BeforeEach
    void emptyTables() {
        for (String table : TABLES) {
            // Table names cannot be bound as JDBC parameters, so each one is joined into the SQL
            // text.
            jdbc.execute("TRUNCATE TABLE " + table);
        }
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> post(String path, Object body) {
        // `TestRestTemplate` resolves the relative path against the random port. `Map.class` is
        // raw, which is why the unchecked cast is suppressed.
        return rest.postForObject("/appsapis/" + path, body, Map.class);
    }

    @SuppressWarnings("unchecked")
    protected Map<String, Object> getMap(String path) {
        return rest.getForObject("/appsapis/" + path, Map.class);
    }

    @SuppressWarnings("unchecked")
    protected List<Map<String, Object>> getList(String path) {
        return rest.getForObject("/appsapis/" + path, List.class);
    }

    /** Adds a user through AddUser and returns its id. */
    protected int addUser(String login, String password, int profileId) {
        Map<String, Object> response = post("AddUser", Map.of("user_name_v", login, "password_v", password,
                "profile_id_n", profileId, "first_name_v", "Prenom " + login, "last_name_v", "Nom " + login,
                "mobile_phone_v", "0700000000", "email_v", login + "@example.com"));
        // Jackson decodes a small JSON integer as `Integer`, so the cast holds for generated ids.
        // If `data` is absent, the unboxing throws.
        return (Integer) response.get("data");
    }

    /** Seeds a service and a counter object, then an agent assigned to them at the given guichet. */
    protected int addAgent(String login, String password, int guichet) {
        // `INSERT IGNORE` lets several `addAgent` calls in one test reuse service 1 and object 1
        // without duplicate-key errors.
        jdbc.update("INSERT IGNORE INTO queue_services_tab (service_id_n, service_name_v, service_desc_v, service_code_v) VALUES (1, 'Immatriculation', 'Cartes', 'a')");
        jdbc.update("INSERT IGNORE INTO queue_objects_tab (object_id_n, object_name_v) VALUES (1, 'Guichet')");
        int userId = addUser(login, password, 2);
        // Assigns the new user to object 1 and service 1 under the given guichet number. The login
        // tests later read this number back from `queue_object_dls_tab`.
        post("updateAddQueueUserObject", Map.of("opId", 0, "userId", userId, "objectId", 1, "objectNumber", guichet,
                "serviceId", 1, "status", 0));
        return userId;
    }
}
