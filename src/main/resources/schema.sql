-- Schema of the queue service, applied at every start (spring.sql.init); statements end with ";;".

CREATE TABLE IF NOT EXISTS master_users_tab (
  user_id_n INT AUTO_INCREMENT PRIMARY KEY,
  creation_date_d DATETIME,
  user_name_v VARCHAR(100) NOT NULL UNIQUE,
  password_v VARCHAR(100),
  user_type_n INT,
  profile_id_n INT,
  creator_id_n INT,
  default_lang_v VARCHAR(20),
  citizen_v VARCHAR(50),
  first_name_v VARCHAR(100),
  last_name_v VARCHAR(100),
  primary_phone_v VARCHAR(30),
  secondary_phone_v VARCHAR(30),
  home_phone_v VARCHAR(30),
  mobile_phone_v VARCHAR(30),
  email_v VARCHAR(150),
  primary_address_v VARCHAR(255),
  secondary_address_v VARCHAR(255),
  profession_v VARCHAR(100),
  char_field_1 VARCHAR(255), char_field_2 VARCHAR(255), char_field_3 VARCHAR(255), char_field_4 VARCHAR(255),
  char_field_5 VARCHAR(255), char_field_6 VARCHAR(255), char_field_7 VARCHAR(255), char_field_8 VARCHAR(255),
  char_field_9 VARCHAR(255), char_field_10 VARCHAR(255),
  status_n INT
);;

CREATE TABLE IF NOT EXISTS master_status_tab (
  status_n INT PRIMARY KEY,
  description_v VARCHAR(100)
);;

CREATE TABLE IF NOT EXISTS master_profiles_tab (
  profile_id_n INT PRIMARY KEY,
  profile_name_v VARCHAR(100),
  long_desc_v VARCHAR(255)
);;

CREATE TABLE IF NOT EXISTS scc_profiles_tab (
  profile_id_n INT PRIMARY KEY,
  profile_name_v VARCHAR(100)
);;

CREATE TABLE IF NOT EXISTS scc_users_tab (
  user_id_n INT PRIMARY KEY,
  creation_datetime_d DATE,
  profile_id_n INT,
  caller_id_v VARCHAR(50),
  status_n INT
);;

CREATE TABLE IF NOT EXISTS master_roles_tab (
  role_id_n INT AUTO_INCREMENT PRIMARY KEY,
  creation_datetime_d DATETIME,
  role_name_v VARCHAR(100),
  role_desc_v VARCHAR(255),
  user_id_n INT,
  status_n INT
);;

CREATE TABLE IF NOT EXISTS user_roles_tab (
  item_id_n INT AUTO_INCREMENT PRIMARY KEY,
  creation_datetime_d DATETIME,
  user_id_n INT,
  role_id_n INT,
  status_n INT
);;

CREATE TABLE IF NOT EXISTS role_details_tab (
  item_id_n INT AUTO_INCREMENT PRIMARY KEY,
  creation_datetime_d DATETIME,
  role_id_n INT,
  header_menu_id_n INT,
  module_id_n INT,
  menu_id_n INT,
  object_name_v VARCHAR(100),
  object_id_n INT,
  object_path_v VARCHAR(255),
  object_right_n INT,
  char_field_1 VARCHAR(255), char_field_2 VARCHAR(255), char_field_3 VARCHAR(255), char_field_4 VARCHAR(255),
  char_field_5 VARCHAR(255),
  status_n INT
);;

CREATE TABLE IF NOT EXISTS menu_headers_tab (
  level_id_n INT PRIMARY KEY,
  creation_datetime_d DATETIME NOT NULL,
  menu_name_v VARCHAR(100),
  menu_desc_v VARCHAR(255),
  status_n INT NOT NULL DEFAULT 0
);;

CREATE TABLE IF NOT EXISTS master_modules_tab (
  module_id_n INT PRIMARY KEY,
  creation_date_d DATETIME,
  module_name_v VARCHAR(100),
  description_v VARCHAR(255),
  header_menu_id_n INT
);;

CREATE TABLE IF NOT EXISTS menu_builder_tab (
  menu_id_n INT PRIMARY KEY,
  creation_date_d DATETIME,
  level_n INT,
  module_id_n INT,
  menu_name_v VARCHAR(100),
  menu_desc_v VARCHAR(255),
  page_link_v VARCHAR(255),
  char_field_4 VARCHAR(255)
);;

CREATE TABLE IF NOT EXISTS menu_details_tab (
  topmenu_id_n INT PRIMARY KEY,
  parent_menu_id INT,
  menu_name_v VARCHAR(100),
  menu_desc_v VARCHAR(255),
  page_link_v VARCHAR(255),
  menu_order_n INT NOT NULL DEFAULT 0
);;

CREATE TABLE IF NOT EXISTS master_access_level_tab (
  access_n INT PRIMARY KEY,
  level_id_n INT,
  access_desc_v VARCHAR(100)
);;

CREATE TABLE IF NOT EXISTS master_motifs_tab (
  motif_id_n INT AUTO_INCREMENT PRIMARY KEY,
  motif_name_v VARCHAR(150),
  motif_desc_v VARCHAR(255),
  id_categorie_n INT NOT NULL DEFAULT 0,
  char_field2_v VARCHAR(255),
  char_field3_v VARCHAR(255),
  status_n INT
);;

CREATE TABLE IF NOT EXISTS queue_services_tab (
  service_id_n INT AUTO_INCREMENT PRIMARY KEY,
  service_name_v VARCHAR(100),
  service_desc_v VARCHAR(255),
  service_code_v VARCHAR(10)
);;

CREATE TABLE IF NOT EXISTS queue_objects_tab (
  object_id_n INT AUTO_INCREMENT PRIMARY KEY,
  object_name_v VARCHAR(100)
);;

CREATE TABLE IF NOT EXISTS queue_object_dls_tab (
  item_id_n INT AUTO_INCREMENT PRIMARY KEY,
  object_id_n INT,
  object_number_n INT,
  user_id_n INT,
  service_id_n INT,
  status_n INT
);;

CREATE TABLE IF NOT EXISTS queue_tickets_tab (
  item_id_n INT AUTO_INCREMENT PRIMARY KEY,
  creation_datetime_d DATETIME,
  ticket_number_n INT,
  user_id_n INT,
  service_id_n INT NOT NULL DEFAULT 0,
  object_number_n INT,
  customer_code_v VARCHAR(50),
  ack_datetime_d DATETIME,
  close_datetime_d DATETIME,
  card_recovered_datetime_d DATETIME,
  is_played_n INT,
  rank_id_n INT,
  request_details_v TEXT,
  agent_response_v TEXT,
  call_reason_n INT,
  status_n INT
);;

CREATE TABLE IF NOT EXISTS user_session_log_tab (
  session_id_n INT AUTO_INCREMENT PRIMARY KEY,
  user_id_n INT,
  guichet_number_n INT,
  login_datetime_d DATETIME,
  logout_datetime_d DATETIME,
  status_n INT
);;

CREATE TABLE IF NOT EXISTS accountGenerationv2 (
  application_id VARCHAR(50) PRIMARY KEY,
  seqno INT NOT NULL DEFAULT 0,
  last_date_d DATE
);;

CREATE TABLE IF NOT EXISTS crm_tickets_tab (
  item_id_n INT AUTO_INCREMENT PRIMARY KEY,
  event_datetime_d DATETIME,
  first_name_v VARCHAR(100),
  last_name_v VARCHAR(100),
  ticket_number_v VARCHAR(50),
  user_id_n INT NOT NULL DEFAULT 0,
  email_id_v VARCHAR(150),
  ticket_reason_desc_v VARCHAR(255),
  mobile1_phone_v VARCHAR(30),
  location_v VARCHAR(100),
  mobile2_phone_v VARCHAR(30),
  reason_category_n INT NOT NULL DEFAULT 0,
  reason_n INT NOT NULL DEFAULT 0,
  aknowledge_date_d DATETIME,
  closure_date_d DATETIME,
  company_name_v VARCHAR(100),
  char_field_1 VARCHAR(255), char_field_2 VARCHAR(255), char_field_3 VARCHAR(255), char_field_4 VARCHAR(255),
  char_field_5 VARCHAR(255), char_field_6 VARCHAR(255), char_field_7 VARCHAR(255), char_field_8 VARCHAR(255),
  char_field_9 VARCHAR(255), char_field_10 VARCHAR(255),
  status_n INT NOT NULL DEFAULT 0
);;

CREATE TABLE IF NOT EXISTS scc_videos_tab (
  video_id_n BIGINT AUTO_INCREMENT PRIMARY KEY,
  titre_video_v VARCHAR(255),
  url_video_v VARCHAR(500)
);;

CREATE TABLE IF NOT EXISTS scc_scroll_text_tab (
  text_id_n BIGINT AUTO_INCREMENT PRIMARY KEY,
  contenu_v TEXT
);;

-- Next number for a label, kept in the sequence table under that label: "CRM" gives CRM000001, CRM000002...
CREATE OR REPLACE FUNCTION getAccountNumber(p_label VARCHAR(50)) RETURNS VARCHAR(60)
MODIFIES SQL DATA
BEGIN
  DECLARE v_seq INT;
  INSERT INTO accountGenerationv2 (application_id, seqno, last_date_d) VALUES (p_label, 1, CURDATE())
    ON DUPLICATE KEY UPDATE seqno = seqno + 1, last_date_d = CURDATE();
  SELECT seqno INTO v_seq FROM accountGenerationv2 WHERE application_id = p_label;
  RETURN CONCAT(p_label, LPAD(v_seq, 6, '0'));
END;;

INSERT IGNORE INTO master_status_tab (status_n, description_v) VALUES
  (-1, 'Initialisé'), (0, 'Actif'), (2, 'Ouvert'), (3, 'Clos'), (10, 'Carte récupérée'), (12, 'En attente de carte');;

INSERT IGNORE INTO master_profiles_tab (profile_id_n, profile_name_v, long_desc_v) VALUES
  (1, 'Administrateur', 'Administration du système'), (2, 'Agent', 'Agent au guichet');;

INSERT IGNORE INTO accountGenerationv2 (application_id, seqno, last_date_d) VALUES ('sqm', 0, NULL);;
