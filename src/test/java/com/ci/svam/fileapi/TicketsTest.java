/*
 * Ticket endpoints are driven over HTTP and checked against queue_tickets_tab and the
 * accountGenerationv2 sequence. The tests cover kiosk numbering and rank, refused kiosk requests,
 * the agent's next-ticket and activation flow, and direct status updates. They also cover the
 * filtered ticket list, the voice announcement feed with its XML file, and CRM-style numbers taken
 * from TicketService directly. Before each test the sqm sequence is set to zero for today, so
 * ticket numbers start at 1 unless a test sets seqno first. The row and update helpers condense a
 * ticket's stored state and a status update into one call each.
 */
package com.ci.svam.fileapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ci.svam.fileapi.services.TicketService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

/** Queue tickets: kiosk, agent workflow, ticket list, voice announcement, CRM number. */
class TicketsTest extends ApiTestBase {

    @Autowired
    private TicketService ticketService;

    @BeforeEach
    void resetDailySequence() {
        // Dated today, so tests that set seqno to n see n+1 as the next ticket number, as
        // ticketList and voiceAnnouncement expect.
        jdbc.update("UPDATE accountGenerationv2 SET seqno = 0, last_date_d = ? WHERE application_id = 'sqm'", LocalDate.now());
    }

    /**
     * Returns the whole response so refusal tests can read the HTTP status as well as the body.
     */
    @SuppressWarnings("rawtypes")
    private ResponseEntity<Map> kiosk(Map<String, ?> body) {
        return rest.postForEntity("/appsapis/generateTicket", body, Map.class);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> kiosk(String matricule) {
        return kiosk(Map.of("serviceId", 1, "matricule", matricule)).getBody();
    }

    private void service() {
        jdbc.update("INSERT INTO queue_services_tab (service_id_n, service_name_v, service_desc_v, service_code_v) VALUES (1, 'Immatriculation', 'Cartes', 'a')");
    }

    /** status|user|guichet|isPlayed|ack set|close set|card set */
    private String row(long id) {
        // Null user or counter shows as '-', and each IS NOT NULL check yields 1 or 0.
        return jdbc.queryForObject("SELECT CONCAT_WS('|', status_n, IFNULL(user_id_n, '-'), IFNULL(object_number_n, '-'), is_played_n, "
                + "ack_datetime_d IS NOT NULL, close_datetime_d IS NOT NULL, card_recovered_datetime_d IS NOT NULL) "
                + "FROM queue_tickets_tab WHERE item_id_n = ?", String.class, id);
    }

    private Map<String, Object> update(int opId, Long id, Integer status) {
        // A HashMap is used because Map.of rejects null values, and userId, id and status may be
        // null. opId 0 records a new ticket for user 1; opId 1 updates ticket id and sends no
        // user.
        Map<String, Object> body = new HashMap<>(Map.of("opId", opId, "reason", 3));
        body.put("userId", opId == 0 ? 1 : null);
        body.put("id", id);
        body.put("status", status);
        return post("updateAddQueueTicket", body);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> data(Map<String, Object> response) {
        return (Map<String, Object>) response.get("data");
    }

    @Test
    void kioskTicket() {
        service();
        // seqno 7 dated yesterday, yet the first ticket below is number 1: the counter restarts
        // when the stored date is not today.
        jdbc.update("UPDATE accountGenerationv2 SET seqno = 7, last_date_d = ? WHERE application_id = 'sqm'", LocalDate.now().minusDays(1));
        Map<String, Object> first = kiosk("M001");
        // Service code 'a' comes back upper-cased and joined to the number. The first ticket has
        // rank 0, with nobody ahead.
        assertEquals(List.of("1A", "0", "A", "M001", "Immatriculation"),
                List.of(first.get("TicketId"), first.get("Rank"), first.get("ServiceCode"), first.get("Matricule"), first.get("ServiceResquest")));
        Map<String, Object> second = kiosk("M002");
        assertEquals("2A|1", second.get("TicketId") + "|" + second.get("Rank"));
        // Two tickets issued today leave seqno at 2 with today's date.
        assertEquals("2|" + LocalDate.now(), jdbc.queryForObject("SELECT CONCAT(seqno, '|', last_date_d) FROM accountGenerationv2 WHERE application_id = 'sqm'", String.class));
        // Rank counts waiting (-1) and in-service (2) tickets, not closed ones.
        update(1, 1L, 2);
        // Ticket 1 in service and ticket 2 waiting are both ahead of M003.
        assertEquals("2", kiosk("M003").get("Rank"));
        update(1, 1L, 3);
        // Once ticket 1 is closed, tickets 2 and 3 are ahead, so the rank is 2 again.
        assertEquals("2", kiosk("M004").get("Rank"));
        // The rank returned at issue is the value stored in rank_id_n.
        assertEquals(List.of("1|M001|0", "2|M002|1", "3|M003|2", "4|M004|2"), jdbc.queryForList(
                "SELECT CONCAT_WS('|', ticket_number_n, customer_code_v, rank_id_n) FROM queue_tickets_tab ORDER BY item_id_n", String.class));
    }

    @Test
    void kioskRefusals() {
        service();
        // The bodies are a missing serviceId, a blank matricule and unknown service 9. Each body
        // is posted twice, once per assertion.
        for (Map<String, ?> body : List.of(Map.of("matricule", "M1"), Map.of("serviceId", 1, "matricule", "  "), Map.of("serviceId", 9, "matricule", "M1"))) {
            assertEquals(400, kiosk(body).getStatusCode().value());
            assertEquals(1, kiosk(body).getBody().get("errorCode"));
        }
        // Refused requests store no ticket and leave the sequence where it was.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM queue_tickets_tab", Integer.class));
        assertEquals(0, jdbc.queryForObject("SELECT seqno FROM accountGenerationv2 WHERE application_id = 'sqm'", Integer.class));
    }

    @Test
    void agentWorkflow() {
        int agent = addAgent("awa", "secret", 4);
        // With an empty queue, nextTicket returns this exact message.
        assertEquals("AUCUNE PERSONNE DANS LA FILE D'ATTENTE.", post("nextTicket/" + agent, null).get("errorMessage"));
        kiosk("M001");
        kiosk("M002");
        Map<String, Object> next = post("nextTicket/" + agent, null);
        assertEquals(0, next.get("errorCode"));
        // The first call takes the oldest waiting ticket, puts it in service (2) on the counter
        // number passed to addAgent, and sets isPlayed to 1.
        assertEquals(List.of(1, 2, agent, 4, 1), List.of(data(next).get("id"), data(next).get("status"), data(next).get("userId"),
                data(next).get("objectNumber"), data(next).get("isPlayed")));
        // While the agent holds an open ticket, nextTicket is refused with code 1 and
        // checkTicketStatus reports data 1.
        assertEquals(1, post("nextTicket/" + agent, null).get("errorCode"));
        assertEquals(List.of(1, 1), List.of(getMap("checkTicketStatus/" + agent).get("errorCode"), getMap("checkTicketStatus/" + agent).get("data")));
        // Activation codes: 10 while the agent still has an open ticket. After the close: 20 for
        // closed ticket 1, 2 with no ticketId, and 1 with no user or with unknown user 99.
        assertEquals(10, post("QueueActivateTicket", Map.of("ticketId", 2, "userId", agent)).get("errorCode"));
        assertEquals(0, update(1, 1L, 3).get("errorCode"));
        assertEquals(0, getMap("checkTicketStatus/" + agent).get("data"));
        assertEquals(20, post("QueueActivateTicket", Map.of("ticketId", 1, "userId", agent)).get("errorCode"));
        assertEquals(2, post("QueueActivateTicket", Map.of("userId", agent)).get("errorCode"));
        assertEquals(1, post("QueueActivateTicket", Map.of("ticketId", 2)).get("errorCode"));
        assertEquals(1, post("QueueActivateTicket", Map.of("ticketId", 2, "userId", 99)).get("errorCode"));
        // None of the refused activations changed ticket 2.
        assertEquals("-1|-|-|0|0|0|0", row(2));
        assertEquals(0, post("QueueActivateTicket", Map.of("ticketId", 2, "userId", agent)).get("errorCode"));
        // A successful activation sets status 2, the agent, counter 4, isPlayed 1 and the ack
        // time.
        assertEquals("2|" + agent + "|4|1|1|0|0", row(2));
    }

    @Test
    void nextTicketFollowsTheAgentsService() {
        int awa = addAgent("awa", "secret", 4);
        jdbc.update("INSERT INTO queue_services_tab (service_id_n, service_name_v, service_desc_v, service_code_v) VALUES (2, 'Retrait', 'Dossiers', 'b')");
        int yao = addUser("yao", "secret", 2);
        // Yao is bound to counter 5 on service 2.
        post("updateAddQueueUserObject", Map.of("opId", 0, "userId", yao, "objectId", 1, "objectNumber", 5, "serviceId", 2, "status", 0));
        kiosk(Map.of("serviceId", 2, "matricule", "M001"));
        kiosk("M002");
        kiosk(Map.of("serviceId", 2, "matricule", "M003"));
        Map<String, Object> awaNext = data(post("nextTicket/" + awa, null));
        Map<String, Object> yaoNext = data(post("nextTicket/" + yao, null));
        // Awa skips older service-2 ticket 1 and takes service-1 ticket 2; Yao takes ticket 1.
        assertEquals(List.of(2, 1, 1, 2), List.of(awaNext.get("id"), awaNext.get("serviceId"), yaoNext.get("id"), yaoNext.get("serviceId")));
        // Ticket 3 waits on service 2 only: once Awa closes hers, nobody waits on her service.
        update(1, 2L, 3);
        assertEquals("AUCUNE PERSONNE DANS LA FILE D'ATTENTE.", post("nextTicket/" + awa, null).get("errorMessage"));
        assertEquals("-1|-|-|0|0|0|0", row(3));
    }

    @Test
    void updateAddQueueTicketStatuses() {
        List<String> inserted = new ArrayList<>();
        for (Integer status : new Integer[] { 2, 3, 10, 12, null }) {
            // Inserts with opId 0 all store status 2 for user 1 on counter 1, whatever status is
            // sent. The status sent only chooses which times are set.
            inserted.add(row(((Number) data(update(0, null, status)).get("id")).longValue()));
        }
        // Statuses 2 and 12 set ack, 3 adds close, 10 adds close and card, and null sets none.
        assertEquals(List.of("2|1|1|0|1|0|0", "2|1|1|0|1|1|0", "2|1|1|0|1|1|1", "2|1|1|0|1|0|0", "2|1|1|0|0|0|0"), inserted);
        List<String> updated = new ArrayList<>();
        for (int status : new int[] { 2, 3, 10, 12 }) {
            // Each update targets a fresh waiting ticket, the one with the highest item id.
            assertEquals(0, post("AddSingleTicket", Map.of("customerCode", "C" + status, "status", -1)).get("errorCode"));
            long id = jdbc.queryForObject("SELECT MAX(item_id_n) FROM queue_tickets_tab", Long.class);
            assertEquals(0, update(1, id, status).get("errorCode"));
            updated.add(row(id));
        }
        // On update, 2 and 12 set only ack, 3 sets only close and 10 sets only card. The user
        // stays unset because update(1, ...) sends none.
        assertEquals(List.of("2|-|1|0|1|0|0", "3|-|1|0|0|1|0", "10|-|1|0|0|0|1", "12|-|1|0|1|0|0"), updated);
        post("AddSingleTicket", Map.of("customerCode", "C0", "status", -1));
        // A refused update leaves the other fields as they were.
        assertEquals(1, post("updateAddQueueTicket", Map.of("opId", 1, "id", 10, "userId", 7, "objectNumber", 9)).get("errorCode"));
        assertEquals(1, post("updateAddQueueTicket", Map.of("opId", 1, "id", 10, "userId", 7, "status", 5)).get("errorCode"));
        // Still waiting, with no times set, customer C0 and service 0.
        assertEquals("-1|-|1|0|0|0|0|C0|0", row(10) + "|" + jdbc.queryForObject("SELECT CONCAT(customer_code_v, '|', service_id_n) FROM queue_tickets_tab WHERE item_id_n = 10", String.class));
    }

    @Test
    void ticketList() {
        int awa = addAgent("awa", "secret", 4);
        int yao = addAgent("yao", "secret", 5);
        // seqno 10 makes the kiosk tickets numbers 11, 12 and 13.
        jdbc.update("UPDATE accountGenerationv2 SET seqno = 10 WHERE application_id = 'sqm'");
        kiosk("M001");
        kiosk("M002");
        kiosk("M003");
        post("nextTicket/" + awa, null);
        post("nextTicket/" + yao, null);
        update(1, 2L, 3);
        String all = "ticketsDetail?itemId=-1&userId=0&profileId=1";
        // Ticket 3 was never taken, so it has no counter and its objectName is null.
        assertEquals(List.of("1|11|M001|2|Ouvert|Guichet N°4|Immatriculation|a|1", "2|12|M002|3|Clos|Guichet N°5|Immatriculation|a|1",
                "3|13|M003|-1|Initialisé|null|Immatriculation|a|1"), details(all));
        assertEquals(List.of(2), ids("ticketsDetail?itemId=2&userId=0&profileId=1"));
        // statusList keeps tickets in status -1 or 2.
        assertEquals(List.of(1, 3), ids(all + "&statusList=-1,2"));
        // Profile 2 with Awa's id keeps her ticket 1 and also waiting ticket 3, which has no
        // agent.
        assertEquals(List.of(1, 3), ids("ticketsDetail?itemId=-1&profileId=2&userId=" + awa));
        // Yao's only ticket, 2, is the one closed.
        assertEquals(List.of(2), ids("ticketsDetail?itemId=-1&profileId=2&statusList=3&userId=" + yao));
    }

    private List<String> details(String path) {
        // Rows are sorted as strings, so the order the server returns them in does not matter.
        return getList(path).stream().map(r -> Stream.of("itemId", "ticketNumber", "customerCode", "statut", "statusDesc", "objectName",
                "serviceName", "serviceCode", "serviceId").map(k -> String.valueOf(r.get(k))).reduce((a, b) -> a + "|" + b).get()).sorted().toList();
    }

    private List<Integer> ids(String path) {
        return getList(path).stream().map(r -> (Integer) r.get("itemId")).sorted().toList();
    }

    @Test
    void voiceAnnouncement() throws Exception {
        int agent = addAgent("awa", "secret", 4);
        // seqno 4 makes the ticket the agent takes number 5, the number that xmlFiles looks for in
        // file names.
        jdbc.update("UPDATE accountGenerationv2 SET seqno = 4 WHERE application_id = 'sqm'");
        kiosk("M001");
        kiosk("M002");
        post("nextTicket/" + agent, null);
        long start = System.currentTimeMillis();
        // start is taken before the listing, so only files written from here on match.
        List<Map<String, Object>> open = getList("getQueueOpenTicket");
        // EventDateTime is copied from the answer, so only the other fields are compared.
        assertEquals(List.of(Map.of("EventId", 1, "EventDateTime", open.get(0).get("EventDateTime"), "TicketId", 5, "ObjectType", "Guichet",
                "ObjectNumber", 4, "IsPlayed", 1, "ServiceCode", "a", "ServiceId", 1, "Rank", 0)), open);
        // Once listed, the ticket stays in service but its isPlayed is back to 0.
        assertEquals("2|1|4|0|1|0|0", row(1));
        // Exactly one file for ticket 5 since start. It is deleted after reading so the next check
        // sees only new files.
        List<Path> files = xmlFiles(start);
        assertEquals(1, files.size());
        String xml = Files.readString(files.get(0));
        Files.delete(files.get(0));
        assertTrue(xml.contains("<EventId>1</EventId>") && xml.contains("<TicketId>5</TicketId>") && xml.contains("<ObjectNumber>4</ObjectNumber>"), xml);
        // Already played: listed with IsPlayed 0, and no new file.
        assertEquals(0, getList("getQueueOpenTicket").get(0).get("IsPlayed"));
        assertEquals(0, xmlFiles(start).size());
        // The PUT sets isPlayed to 1; unknown item 99 gives code 1.
        assertEquals(0, played("updateIsPlayed-AnnonceVocale?itemId=1&newStatus=1").get("errorCode"));
        assertEquals("1", row(1).split("\\|")[3]);
        assertEquals(1, played("updateIsPlayed-AnnonceVocale?itemId=99&newStatus=1").get("errorCode"));
        // updateTicketPlayed returns data 1 and sets the flag back to 0.
        assertEquals(1, post("updateTicketPlayed/1", null).get("data"));
        assertEquals("0", row(1).split("\\|")[3]);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> played(String path) {
        return rest.exchange("/appsapis/" + path, HttpMethod.PUT, null, Map.class).getBody();
    }

    private List<Path> xmlFiles(long since) throws Exception {
        // Matches files named with digits, then "_5.xml", in the data directory, whose leading
        // number is at or after since.
        try (Stream<Path> s = Files.list(Path.of("/opt/svam/binaries/sqm/data/"))) {
            return s.filter(p -> p.getFileName().toString().matches("\\d+_5\\.xml")
                    && Long.parseLong(p.getFileName().toString().split("_")[0]) >= since).toList();
        }
    }

    @Test
    void crmTicketNumber() {
        // With their rows deleted, both prefixes start again from 1.
        jdbc.update("DELETE FROM accountGenerationv2 WHERE application_id IN ('CRM', 'REC')");
        // The prefix is followed by a six-digit zero-padded number, with a separate counter for
        // each prefix.
        assertEquals("CRM000001", ticketService.generateTicketNumber("CRM"));
        assertEquals("CRM000002", ticketService.generateTicketNumber("CRM"));
        assertEquals("REC000001", ticketService.generateTicketNumber("REC"));
        // Two consecutive calls give different numbers.
        assertNotEquals(ticketService.generateTicketNumber("CRM"), ticketService.generateTicketNumber("CRM"));
    }
}
