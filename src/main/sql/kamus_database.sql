-- The shipped database asset (assets/database/kamus_database.db), built by the Maven build with
-- sqlite3. Its schema is the one WordRoomDatabase_Impl creates and validates, at version 6.
PRAGMA user_version = 6;
CREATE TABLE IF NOT EXISTS `word` (`word_id` INTEGER NOT NULL, `word` TEXT NOT NULL, `language` TEXT, `created_on` INTEGER, PRIMARY KEY(`word_id`));
CREATE TABLE IF NOT EXISTS `word_mean` (`mean_id` INTEGER NOT NULL, `word_id` INTEGER NOT NULL, `mean` TEXT NOT NULL, PRIMARY KEY(`mean_id`), FOREIGN KEY(`word_id`) REFERENCES `word`(`word_id`) ON UPDATE CASCADE ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS `type` (`type_id` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`type_id`));
CREATE TABLE IF NOT EXISTS `word_example` (`example_id` INTEGER NOT NULL, `mean_id` INTEGER NOT NULL, `example` TEXT, `author_id` INTEGER, PRIMARY KEY(`example_id`), FOREIGN KEY(`author_id`) REFERENCES `author`(`author_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`mean_id`) REFERENCES `word_mean`(`mean_id`) ON UPDATE CASCADE ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS `author` (`author_id` INTEGER NOT NULL, `author` TEXT NOT NULL, PRIMARY KEY(`author_id`));
CREATE TABLE IF NOT EXISTS `word_mean_type` (`mean_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, PRIMARY KEY(`mean_id`, `type_id`), FOREIGN KEY(`type_id`) REFERENCES `type`(`type_id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`mean_id`) REFERENCES `word_mean`(`mean_id`) ON UPDATE CASCADE ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS `favorite_word` (`favorite_word_id` INTEGER NOT NULL, `word_id` INTEGER NOT NULL, `created_on` INTEGER, PRIMARY KEY(`favorite_word_id`));
CREATE TABLE IF NOT EXISTS `favorite_proverb` (`favorite_proverb_id` INTEGER NOT NULL, `proverb_id` INTEGER NOT NULL, `created_on` INTEGER, PRIMARY KEY(`favorite_proverb_id`));
CREATE TABLE IF NOT EXISTS `proverb` (`proverb_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `proverb` TEXT NOT NULL, `language` TEXT, `created_on` INTEGER);
CREATE TABLE IF NOT EXISTS `proverb_mean` (`mean_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `proverb_id` INTEGER NOT NULL, `mean` TEXT NOT NULL, FOREIGN KEY(`proverb_id`) REFERENCES `proverb`(`proverb_id`) ON UPDATE CASCADE ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS `proverb_example` (`example_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mean_id` INTEGER NOT NULL, `example` TEXT, `author_id` INTEGER, FOREIGN KEY(`author_id`) REFERENCES `author`(`author_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`mean_id`) REFERENCES `proverb_mean`(`mean_id`) ON UPDATE CASCADE ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS `proverb_mean_type` (`mean_id` INTEGER NOT NULL, `type_id` INTEGER NOT NULL, PRIMARY KEY(`mean_id`, `type_id`), FOREIGN KEY(`type_id`) REFERENCES `type`(`type_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`mean_id`) REFERENCES `proverb_mean`(`mean_id`) ON UPDATE CASCADE ON DELETE CASCADE );
CREATE TABLE IF NOT EXISTS `misspelled` (`misspelled_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wrong_word` TEXT NOT NULL, `right_word` TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS `rule` (`rule_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rule_type` TEXT NOT NULL, `arrangement` TEXT NOT NULL, `rule_text` TEXT NOT NULL);

INSERT INTO author VALUES (1, 'Ömer Seyfettin'), (2, 'Sait Faik Abasıyanık'), (3, 'Orhan Veli Kanık');
INSERT INTO type VALUES (1, 'isim'), (2, 'sıfat'), (3, 'fiil'), (4, 'mecaz');

INSERT INTO word VALUES
 (1, 'kitap', 'Arapça', NULL),
 (2, 'kalem', 'Arapça', NULL),
 (3, 'deniz', NULL, NULL),
 (4, 'denizci', NULL, NULL),
 (5, 'güzel', NULL, NULL),
 (6, 'pencere', 'Farsça', NULL),
 (7, 'yol', NULL, NULL);
INSERT INTO word_mean VALUES
 (1, 1, 'Ciltli veya ciltsiz olarak bir araya getirilmiş, basılı veya yazılı kâğıt yaprakların bütünü'),
 (2, 1, 'Kutsal kitap'),
 (3, 2, 'Yazı yazmaya veya çizim yapmaya yarayan araç'),
 (4, 3, 'Yer kabuğunun çukur bölümlerini kaplayan tuzlu su kütlesi'),
 (5, 3, 'Bir şeyin çok miktarda olanı'),
 (6, 4, 'Gemide çalışan kimse'),
 (7, 5, 'Göze ve kulağa hoş gelen'),
 (8, 5, 'İyi, hoş'),
 (9, 5, 'Güzel olan şey'),
 (10, 6, 'Binalarda ışık ve hava almak için açılan, çerçeveli, camlı bölüm'),
 (11, 7, 'Bir yerden bir yere gitmek için geçilen yer'),
 (12, 7, 'Yöntem, usul');
INSERT INTO word_mean_type VALUES (1, 1), (3, 1), (4, 1), (5, 4), (6, 1), (7, 2), (8, 2), (9, 1), (10, 1), (11, 1), (12, 4);
INSERT INTO word_example VALUES
 (1, 1, 'Kitabı okurken zamanın nasıl geçtiğini anlamadı.', 1),
 (2, 4, 'Deniz, bu sabah bir ayna gibi dümdüzdü.', 2),
 (3, 7, 'Ne güzel bir gündü o gün.', NULL),
 (4, 10, 'Pencereden dışarı baktım.', 3),
 (5, 12, 'Bu işin yolunu biliyor.', NULL);

INSERT INTO proverb VALUES
 (1, 'Damlaya damlaya göl olur', NULL, NULL),
 (2, 'Denize düşen yılana sarılır', NULL, NULL),
 (3, 'Ağaç yaşken eğilir', NULL, NULL),
 (4, 'Sakla samanı gelir zamanı', NULL, NULL),
 (5, 'Göz var izan var', NULL, NULL),
 (6, 'Kitabına uydurmak', 'deyim', NULL);
INSERT INTO proverb_mean VALUES
 (1, 1, 'Küçük birikimler zamanla büyük bir varlık oluşturur'),
 (2, 2, 'Zor durumda kalan kimse kurtulmak için her yola başvurur'),
 (3, 3, 'İnsan küçük yaşta eğitilmelidir'),
 (4, 4, 'Gereksiz görülen bir şey bir gün işe yarayabilir'),
 (5, 5, 'Olup bitenleri anlamak için görmek ve sezmek yeter'),
 (6, 6, 'Bir işi kurallara aykırı olduğu hâlde kurala uygunmuş gibi göstermek'),
 (7, 1, 'Az az harcanan şeyler de zamanla tükenir');
INSERT INTO proverb_mean_type VALUES (1, 4), (2, 4), (6, 3);
INSERT INTO proverb_example VALUES
 (1, 1, 'Her ay biraz para ayırdı; damlaya damlaya göl oldu.', 1),
 (2, 6, 'Raporu kitabına uydurdu.', 2),
 (3, 3, 'Çocuklara iyi alışkanlıklar erken kazandırılmalı.', NULL);

INSERT INTO misspelled (misspelled_id, wrong_word, right_word) VALUES
 (1, 'herkez', 'herkes'),
 (2, 'yalnış', 'yanlış'),
 (3, 'şöför', 'şoför'),
 (4, 'orjinal', 'orijinal');

INSERT INTO rule (rule_id, rule_type, arrangement, rule_text) VALUES
 (1, 'Büyük Harflerin Kullanıldığı Yerler', 'Cümle başı', 'Cümleler büyük harfle başlar.'),
 (2, 'Büyük Harflerin Kullanıldığı Yerler', 'Özel adlar', 'Kişi adları ve soyadları büyük harfle başlar.'),
 (3, 'Büyük Harflerin Kullanıldığı Yerler', '', 'Hitaplar büyük harfle başlar.'),
 (4, 'Sayıların Yazılışı', 'Metin içinde', 'Metin içinde geçen sayılar harflerle yazılır.'),
 (5, 'Sayıların Yazılışı', 'Saat', 'Saat ve dakikalar rakamla yazılır.');
