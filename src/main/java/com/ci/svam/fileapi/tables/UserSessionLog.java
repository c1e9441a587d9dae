/*
 * Maps one row of user_session_log_tab onto a JPA entity recording one user's session: the guichet
 * number worked at, the login and logout times, and a status. All fields are boxed, so each can
 * load or be written as NULL.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.time.LocalDateTime;

/**
 * Entity for user_session_log_tab: one agent session at a guichet. Status 0 is open, 1 closed.
 */
@Entity
@Table(name = "user_session_log_tab")
public class UserSessionLog {
    /**
     * Identity key assigned by the database on insert; null on a new instance until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "session_id_n")
    private Integer sessionId;
    @Column(name = "user_id_n")
    private Integer userId;
    @Column(name = "guichet_number_n")
    private Integer guichetNumber;
    /**
     * LocalDateTime holds no time zone, so the stored value is read back as the same wall-clock
     * time with no offset applied.
     */
    @Column(name = "login_datetime_d")
    private LocalDateTime loginDateTime;
    @Column(name = "logout_datetime_d")
    private LocalDateTime logoutDateTime;
    @Column(name = "status_n")
    private Integer status;

    public UserSessionLog() {
    }

    public Integer getSessionId() { return sessionId; }
    public void setSessionId(Integer sessionId) { this.sessionId = sessionId; }
    public Integer getUserId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId; }
    public Integer getGuichetNumber() { return guichetNumber; }
    public void setGuichetNumber(Integer guichetNumber) { this.guichetNumber = guichetNumber; }
    public LocalDateTime getLoginDateTime() { return loginDateTime; }
    public void setLoginDateTime(LocalDateTime loginDateTime) { this.loginDateTime = loginDateTime; }
    public LocalDateTime getLogoutDateTime() { return logoutDateTime; }
    public void setLogoutDateTime(LocalDateTime logoutDateTime) { this.logoutDateTime = logoutDateTime; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
}
