-- The database that ships with the app. The build turns it into the asset
-- css/css5/EnglishIdioms_20160201.db, which Activity_Main copies on first start.
-- The rows are made up: short Afaan Oromoo words with German and English meanings.
BEGIN;

CREATE TABLE Categories (CatID INTEGER PRIMARY KEY, MenuID INTEGER NOT NULL, CatName TEXT NOT NULL, Content TEXT NOT NULL);
INSERT INTO Categories VALUES
 (1, 1, 'Maatii', 'Familie (family)'),
 (2, 1, 'Nyaataa fi dhugaatii', 'Essen und Trinken (food and drink)'),
 (3, 1, 'Mana', 'Haus (home)'),
 (4, 6, 'Gaaffii jechootaa', 'Wörter-Quiz (word quiz)'),
 (5, 7, 'Gaaffii gochaalee', 'Verben-Quiz (verb quiz)');

-- Favorite holds '1' or '0'.
CREATE TABLE Idioms (iID INTEGER PRIMARY KEY, CatID INTEGER NOT NULL, Idiom TEXT NOT NULL, Define TEXT NOT NULL, Ex TEXT NOT NULL, Favorite TEXT NOT NULL DEFAULT '0');
INSERT INTO Idioms VALUES
 (1, 1, 'haadha', 'Mutter (mother)', 'Haati koo mana jirti. – Meine Mutter ist zu Hause.', '1'),
 (2, 1, 'abbaa', 'Vater (father)', 'Abbaan koo hojii irra jira. – Mein Vater ist bei der Arbeit.', '0'),
 (3, 1, 'obboleessa', 'Bruder (brother)', 'Obboleessi koo barata. – Mein Bruder ist Schüler.', '0'),
 (4, 2, 'bishaan', 'Wasser (water)', 'Bishaan dhugi. – Trink Wasser.', '1'),
 (5, 2, 'aannan', 'Milch (milk)', 'Aannan ho''aa. – Warme Milch.', '0'),
 (6, 2, 'buddeena', 'Brot (bread)', 'Buddeena nyaadhe. – Ich habe Brot gegessen.', '0'),
 (7, 3, 'mana', 'Haus (house)', 'Manni kun guddaa dha. – Dieses Haus ist groß.', '0'),
 (8, 3, 'balbala', 'Tür (door)', 'Balbala bani. – Öffne die Tür.', '0'),
 (9, 3, 'foddaa', 'Fenster (window)', 'Foddaa cufi. – Schließ das Fenster.', '0');

CREATE TABLE Proverbs (PVID INTEGER PRIMARY KEY, Proverb TEXT NOT NULL, Meanings TEXT NOT NULL);
INSERT INTO Proverbs VALUES
 (1, 'Wasser', 'bishaan'),
 (2, 'Haus', 'mana'),
 (3, 'Brot', 'buddeena'),
 (4, 'Freund', 'hiriyaa'),
 (5, 'Buch', 'kitaaba');

-- Type 1, 2 or 3 picks the list that Activity_Verbs shows.
CREATE TABLE Verbs (VerbID INTEGER PRIMARY KEY, Type INTEGER NOT NULL, Verb TEXT NOT NULL, Content TEXT NOT NULL);
INSERT INTO Verbs VALUES
 (1, 1, 'deemuu', 'gehen (to go)'),
 (2, 1, 'dhufuu', 'kommen (to come)'),
 (3, 2, 'nyaachuu', 'essen (to eat)'),
 (4, 2, 'dhuguu', 'trinken (to drink)'),
 (5, 3, 'dubbachuu', 'sprechen (to speak)'),
 (6, 3, 'barreessuu', 'schreiben (to write)');

-- English, then Afaan Oromoo and German; any field but the key may be empty.
CREATE TABLE Slangs (SlangID INTEGER PRIMARY KEY, Slang TEXT, Define TEXT, Example TEXT, Etymology TEXT, Synonyms TEXT);
INSERT INTO Slangs VALUES
 (1, 'water', 'bishaan – Wasser', 'Bishaan dhugi. – Trink Wasser.', NULL, 'drink'),
 (2, 'house', 'mana – Haus', NULL, NULL, 'home'),
 (3, 'friend', 'hiriyaa – Freund', 'Hiriyaan koo dhufe. – Mein Freund ist gekommen.', NULL, NULL),
 (4, 'peace', 'nagaa – Frieden', NULL, 'greeting: Nagaa? – Friede?', NULL);

-- CatID 99 holds the words listed by letter; the other numbers are categories.
-- An audio address is '' where there is none.
CREATE TABLE Words (WordID INTEGER PRIMARY KEY, CatID INTEGER NOT NULL, Word TEXT NOT NULL, Content TEXT NOT NULL, AudioURL TEXT NOT NULL DEFAULT '');
INSERT INTO Words VALUES
 (1, 99, 'gaarii', 'gaarii – gut (good)', ''),
 (2, 99, 'guddaa', 'guddaa – groß (big)', ''),
 (3, 99, 'xiqqaa', 'xiqqaa – klein (small)', ''),
 (4, 1, 'abbaa', 'abbaa – Vater (father)', ''),
 (5, 1, 'haadha', 'haadha – Mutter (mother)', ''),
 (6, 2, 'aannan', 'aannan – Milch (milk)', '');

CREATE TABLE Phrases (PhraseID INTEGER PRIMARY KEY, CatID INTEGER NOT NULL, Phrase TEXT NOT NULL, NormalAudio TEXT NOT NULL DEFAULT '');
INSERT INTO Phrases VALUES
 (1, 99, 'Akkam jirta? – Wie geht es dir? (How are you?)', ''),
 (2, 99, 'Galatoomaa. – Danke. (Thank you.)', ''),
 (3, 1, 'Maqaan kee eenyu? – Wie heißt du? (What is your name?)', ''),
 (4, 1, 'Nagaan bulte? – Guten Morgen. (Good morning.)', ''),
 (5, 2, 'Bishaan naaf kenni. – Gib mir Wasser. (Give me water.)', '');

CREATE TABLE Rules (RuleID INTEGER PRIMARY KEY, CatID INTEGER NOT NULL, RuleName TEXT NOT NULL, Content TEXT NOT NULL);
INSERT INTO Rules VALUES
 (1, 4, 'Maqaa', 'Nomen: mana (Haus), bishaan (Wasser).'),
 (2, 4, 'Ibsa', 'Adjektive: guddaa (groß), xiqqaa (klein).'),
 (3, 5, 'Gochima', 'Verben enden auf -uu: deemuu (gehen).');

CREATE TABLE Quizzes (QuizID INTEGER PRIMARY KEY, CatID INTEGER NOT NULL, Content TEXT NOT NULL, Answer TEXT NOT NULL, Explanation TEXT NOT NULL);
INSERT INTO Quizzes VALUES
 (1, 4, 'bishaan = ?', 'B', 'bishaan heißt Wasser (water).'),
 (2, 4, 'mana = ?', 'A', 'mana heißt Haus (house).'),
 (3, 5, 'deemuu = ?', 'A', 'deemuu heißt gehen (to go).');

CREATE TABLE QuizDetail (QuizDetailID INTEGER PRIMARY KEY, QuizID INTEGER NOT NULL, Content TEXT NOT NULL, Code TEXT NOT NULL);
INSERT INTO QuizDetail VALUES
 (1, 1, 'Milch', 'A'),
 (2, 1, 'Wasser', 'B'),
 (3, 2, 'Haus', 'A'),
 (4, 2, 'Brot', 'B'),
 (5, 3, 'gehen', 'A'),
 (6, 3, 'kommen', 'B');

-- seq orders the lines of one conversation (category2).
CREATE TABLE Conversation (category2 INTEGER NOT NULL, seq INTEGER NOT NULL, content TEXT NOT NULL, url TEXT NOT NULL DEFAULT '');
INSERT INTO Conversation VALUES
 (1, 2, 'Nagaa, galatoomi. – Gut, danke.', ''),
 (1, 1, 'Akkam jirta? – Wie geht es dir?', ''),
 (1, 3, 'Nagaatti! – Auf Wiedersehen!', ''),
 (2, 1, 'Maqaan kee eenyu? – Wie heißt du?', '');

COMMIT;
