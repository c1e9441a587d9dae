/*
 * Checks the dashboard endpoints, which count tickets and group them per day, month and service,
 * and the user listing endpoints. A test seeds tickets straight into the database, then compares
 * each JSON response after flattening its rows to "a|b|c" strings. Throughout the tests, profile 1
 * (administrator) sees every user's tickets and users, while profile 2 (agent) is limited to its
 * own tickets or to the users it created.
 */
package com.ci.svam.fileapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.ci.svam.fileapi.models.sccusers.SCCUser;
import com.ci.svam.fileapi.services.DBAccess;

/** Dashboard counts and charts, user listings. */
class DashboardListingTest extends ApiTestBase {

    @Autowired
    DBAccess dbAccess;

    /**
     * Every seeded ticket has number 1. A null `user` makes an unassigned ticket. The statuses
     * used here are -1, 2 and 3.
     */
    private void ticket(String created, Integer user, int service, int status) {
        jdbc.update("INSERT INTO queue_tickets_tab (creation_datetime_d, ticket_number_n, user_id_n, service_id_n, status_n) VALUES (?, 1, ?, ?, ?)",
                created, user, service, status);
    }

    /**
     * `String.valueOf` turns a missing or null field into "null", which is how the password check
     * below expects "null". Row order is kept as the server returns it.
     */
    private List<String> rows(String path, String... keys) {
        return getList(path).stream()
                .map(row -> Arrays.stream(keys).map(k -> String.valueOf(row.get(k))).collect(Collectors.joining("|")))
                .toList();
    }

    private Object total(String path) {
        return getMap(path).get("total");
    }

    @Test
    void dashboard() {
        int awa = addAgent("awa", "pw", 4);
        int yao = addUser("yao", "pw", 2);
        jdbc.update("INSERT INTO queue_services_tab (service_id_n, service_name_v) VALUES (2, 'Prestations')");
        LocalDate today = LocalDate.now();
        // A time of "00:00:01" puts the ticket on today's date whatever the current time.
        String now = today + " 00:00:01";
        // Sixty days back always lands in an earlier calendar month and outside the daily windows,
        // so this ticket shows up only in the monthly stats.
        LocalDate old = today.minusDays(60);
        ticket(now, awa, 1, 2);
        ticket(now, awa, 1, 3);
        ticket(now, yao, 2, 3);
        ticket(now, null, 2, -1);
        ticket(old + " 10:00:00", awa, 1, 3);
        // Profile 1 counts all four of today's tickets, including yao's and the unassigned one,
        // but not the old one. Profile 2 counts only awa's two from today.
        assertEquals(4, total("getSQMTicketCountByUser?profile=1&login=awa"));
        assertEquals(2, total("getSQMTicketCountByUser?profile=2&login=awa"));
        assertEquals(2, total("getSQMTicketStatusCountByUser?profile=1&login=awa&status=3"));
        assertEquals(1, total("getSQMTicketStatusCountByUser?profile=2&login=awa&status=3"));
        // For the agent, the unassigned ticket with status -1 still counts under status -1.
        assertEquals(1, total("getSQMTicketStatusCountByUser?profile=2&login=awa&status=-1"));
        DateTimeFormatter dayFormat = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        String day = today.format(dayFormat);
        // Columns map statuses to day counts: -1 is initiated, 2 is opened and 3 is closed.
        // Profile 1 ignores `userId`, so closed is 2 (awa's and yao's). For awa as profile 2,
        // initiated drops to 0.
        assertEquals(List.of(day + "|1|1|2"), rows("getSQMWeeklyStats?profile=1&userId=" + awa, "eventDate", "initiated", "opened", "closed"));
        assertEquals(List.of(day + "|0|1|1"), rows("getSQMWeeklyStats?profile=2&userId=" + awa, "eventDate", "initiated", "opened", "closed"));
        DateTimeFormatter month = DateTimeFormatter.ofPattern("MMMM-yyyy", Locale.ENGLISH);
        // The old month comes first with 1 ticket and the current month follows with 4. Month
        // names are English because the expected text is built with `Locale.ENGLISH`.
        assertEquals(List.of(old.format(month) + "|1", today.format(month) + "|4"), rows("getSQMMonthlyStats?profile=1&userId=0", "eventDateTime", "total"));
        assertEquals(List.of(today.format(month) + "|1"), rows("getSQMMonthlyStats?profile=2&userId=" + yao, "eventDateTime", "total"));
        // Immatriculation has awa's two tickets. Prestations has yao's ticket plus the unassigned
        // one.
        assertEquals(List.of(day + "|Immatriculation|2", day + "|Prestations|2"),
                rows("getSQMWeeklyStatsByService?profile=1&userId=0", "eventDate", "service", "total"));
        assertEquals(List.of(day + "|Prestations|1"), rows("getSQMWeeklyStatsByService?profile=2&userId=" + yao, "eventDate", "service", "total"));
        // The window always spans two months: days come in date order, not as day-first text.
        jdbc.update("DELETE FROM queue_tickets_tab");
        LocalDate first = today.withDayOfMonth(1);
        ticket(first + " 00:00:01", awa, 1, 3);
        ticket(first.minusDays(1) + " 10:00:00", awa, 1, 3);
        // For example, in March "01/03/…" sorts before "28/02/…" as text, so expecting the
        // previous day first proves the server sorts by date.
        List<String> days = List.of(first.minusDays(1).format(dayFormat), first.format(dayFormat));
        assertEquals(days, rows("getSQMWeeklyStats?profile=1&userId=0", "eventDate"));
        assertEquals(days, rows("getSQMWeeklyStatsByService?profile=1&userId=0", "eventDate"));
    }

    @Test
    void userListings() {
        int awa = addAgent("awa", "pw", 4);
        int yao = addAgent("yao", "pw", 5);
        // Makes yao the creator of awa and makes awa the newer account. The listings below still
        // put awa before yao.
        jdbc.update("UPDATE master_users_tab SET creator_id_n = ?, creation_date_d = creation_date_d + INTERVAL 1 DAY WHERE user_id_n = ?", yao, awa);
        // `allUsers` returns each user as a JSON array, and element 2 holds the login.
        assertEquals(List.of("awa", "yao"), ((List<?>) rest.getForObject("/appsapis/allUsers", List.class)).stream().map(r -> ((List<?>) r).get(2)).toList());
        assertEquals(List.of(awa + "|awa|Nom awa", yao + "|yao|Nom yao"), rows("user/getTopMenus", "userId", "userName", "lastName"));
        String d = "Usersdetails?startLimit=0&maxElement=10&";
        assertEquals(List.of("awa|Agent|Actif|4|Guichet|Immatriculation", "yao|Agent|Actif|5|Guichet|Immatriculation"),
                rows(d + "profile=1&userId=0&id=0", "userName", "profileName", "statusDesc", "objectNumber", "objectName", "serviceName"));
        // As profile 2, yao sees himself and awa, whom he now created. The next line shows that
        // awa, who created nobody, sees only herself.
        assertEquals(List.of("awa", "yao"), rows(d + "profile=2&userId=" + yao + "&id=0", "userName"));
        assertEquals(List.of("awa"), rows(d + "profile=2&userId=" + awa + "&id=0", "userName"));
        assertEquals(List.of("yao"), rows(d + "profile=1&userId=" + yao + "&id=" + yao, "userName"));
        assertEquals(List.of("awa"), rows(d + "profile=1&userId=0&id=" + awa, "userName"));
        assertEquals(List.of("awa"), rows(d + "profile=2&userId=" + yao + "&id=" + awa, "userName"));
        // `startLimit` works as an offset and `maxElement` as a limit: offset 1 with limit 1
        // returns only the second row, yao.
        assertEquals(List.of("yao"), rows("Usersdetails?startLimit=1&maxElement=1&profile=1&userId=0&id=0", "userName"));
        String s = "&startLimit=0&maxElement=10";
        // An empty `userId` with `option=false` lists every user, and no password value comes
        // back.
        assertEquals(List.of("awa|Actif|null", "yao|Actif|null"), rows("getSystemUsers?userId=&option=false" + s, "userName", "status", "password"));
        assertEquals(List.of("yao|Prenom yao|yao@example.com"), rows("getSystemUsers?userId=" + yao + "&option=true" + s, "userName", "firstName", "email"));
        // Status 0 is reported as "Actif".
        assertEquals(List.of("yao|2|Actif|0"), rows("getSystemUsersById?userId=" + yao + "&option=true" + s, "userName", "profileId", "statusDesc", "status"));
        assertEquals(List.of("awa", "yao"), rows("getSystemUsersById?option=false" + s, "userName"));
        assertEquals(List.of("yao"), rows("getSystemUsersById?option=true&startLimit=1&maxElement=1", "userName"));
        assertEquals(List.of("1|Administrateur", "2|Agent"), rows("getSCCProfiles", "profileId", "profileName"));
        jdbc.update("INSERT INTO scc_profiles_tab (profile_id_n, profile_name_v) VALUES (7, 'Superviseur')");
        // Seeds rows with profile 7 so that `getSCCUser` has a profile name, caller id and status
        // to join in.
        jdbc.update("INSERT INTO scc_users_tab (user_id_n, creation_datetime_d, profile_id_n, caller_id_v, status_n) VALUES (?, '2026-01-05', 7, '1001', 0), (?, '2026-01-06', 7, '1002', 0)", awa, yao);
        assertEquals(List.of(yao + "|2026-01-06|yao|Superviseur|1002|Actif"), scc(yao));
        // A user id of 0 returns every SCC user, here both rows.
        assertEquals(2, scc(0).size());
    }

    private List<String> scc(int userId) {
        // Flattens each `SCCUser` through its getters. The expected value shows the creation date
        // rendered as yyyy-MM-dd.
        return dbAccess.getSCCUser(userId).stream().map((SCCUser u) -> u.getUserId() + "|" + u.getCreationDate() + "|" + u.getUserName()
                + "|" + u.getProfileName() + "|" + u.getCallerId() + "|" + u.getStatusDesc()).toList();
    }
}
