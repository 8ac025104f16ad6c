-- The app's bundled read-only database (assets/SellaTec.png, copied to files/databases/qm.db by
-- app.sellatec.data.DatabaseHelper). Tables and columns as AnLiRepository and CityRepository read
-- them. Rebuild the asset after editing this file:
--   rm -f src/main/assets/SellaTec.png && sqlite3 src/main/assets/SellaTec.png < src/main/assets-src/qm.sql
-- A handful of rows only: a few cities (province > city > district, longitude J, latitude W), the
-- case categories, and two cases in the library. The cases carry no 断语 text.

PRAGMA page_size = 1024;

CREATE TABLE city (id TEXT PRIMARY KEY, pid TEXT, name TEXT, J REAL, W REAL);
INSERT INTO city VALUES ('1', '0', '北京市', 116.41, 39.90);
INSERT INTO city VALUES ('101', '1', '北京市', 116.41, 39.90);
INSERT INTO city VALUES ('10101', '101', '东城区', 116.42, 39.93);
INSERT INTO city VALUES ('10102', '101', '海淀区', 116.30, 39.96);
INSERT INTO city VALUES ('2', '0', '广东省', 113.27, 23.13);
INSERT INTO city VALUES ('201', '2', '广州市', 113.26, 23.13);
INSERT INTO city VALUES ('20101', '201', '天河区', 113.36, 23.12);
INSERT INTO city VALUES ('202', '2', '深圳市', 114.06, 22.54);
INSERT INTO city VALUES ('20201', '202', '福田区', 114.05, 22.54);

CREATE TABLE AnLiCategory (c_id TEXT PRIMARY KEY, title TEXT);
INSERT INTO AnLiCategory VALUES ('1', '财运');
INSERT INTO AnLiCategory VALUES ('14', '风水');

-- Parent "14" also lists the categories a user files their own saved cases under.
CREATE TABLE AnLiSubCategory (c_id TEXT PRIMARY KEY, title TEXT, c_parent_id TEXT);
INSERT INTO AnLiSubCategory VALUES ('101', '生意财运', '1');
INSERT INTO AnLiSubCategory VALUES ('102', '企业预测', '1');
INSERT INTO AnLiSubCategory VALUES ('1401', '阳宅风水', '14');
INSERT INTO AnLiSubCategory VALUES ('1402', '阴宅风水', '14');

CREATE TABLE Author (a_id TEXT PRIMARY KEY, name TEXT, note TEXT);

CREATE TABLE AnLi (a_id TEXT PRIMARY KEY, angan INTEGER, title TEXT, author_id TEXT,
                   category_sub_id TEXT, content TEXT, time TEXT);
INSERT INTO AnLi VALUES ('1', 0, '案例一', 'null', '101', 'null', '2024年03月15日10时30分');
INSERT INTO AnLi VALUES ('2', 0, '案例二', 'null', '101', 'null', '2023年08月01日16时05分');
