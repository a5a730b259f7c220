{"views": [
  {"name": "pnltop", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": 104, "color": "#FF1E88E5"},
  {"name": "pnlsearch", "type": "Panel", "parent": "pnltop", "left": 8, "top": 6, "width": "95%", "height": 44, "color": "#FFFFFFFF"},
  {"name": "txtSearch", "type": "EditText", "parent": "pnlsearch", "left": "20%", "top": 0, "width": "78%", "height": 44, "textSize": 14, "textColor": "#FF000000", "hint": "جستجوی کالا", "gravity": "right|center_vertical"},
  {"name": "lblBarcode", "type": "Label", "parent": "pnlsearch", "left": 0, "top": 0, "width": "20%", "height": 44, "text": "بارکد", "textSize": 13, "textColor": "#FF1E88E5", "gravity": "center"},
  {"name": "txtMojod", "type": "Label", "parent": "pnltop", "left": "76%", "top": 56, "width": "14%", "height": 44, "text": "موجود", "textSize": 11, "textColor": "#FFFFFFFF", "gravity": "center"},
  {"name": "swMojod", "type": "Switch", "parent": "pnltop", "left": "88%", "top": 56, "width": "12%", "height": 44},
  {"name": "txtTakhfif", "type": "Label", "parent": "pnltop", "left": "51%", "top": 56, "width": "14%", "height": 44, "text": "تخفیف", "textSize": 11, "textColor": "#FFFFFFFF", "gravity": "center"},
  {"name": "swTakhfif", "type": "Switch", "parent": "pnltop", "left": "63%", "top": 56, "width": "12%", "height": 44},
  {"name": "txtGift1", "type": "Label", "parent": "pnltop", "left": "26%", "top": 56, "width": "14%", "height": 44, "text": "هدیه", "textSize": 11, "textColor": "#FFFFFFFF", "gravity": "center"},
  {"name": "swGift", "type": "Switch", "parent": "pnltop", "left": "38%", "top": 56, "width": "12%", "height": 44},
  {"name": "txtPic", "type": "Label", "parent": "pnltop", "left": "1%", "top": 56, "width": "14%", "height": 44, "text": "تصویر", "textSize": 11, "textColor": "#FFFFFFFF", "gravity": "center"},
  {"name": "swPic", "type": "Switch", "parent": "pnltop", "left": "13%", "top": 56, "width": "12%", "height": 44},
  {"name": "pnl_hlv", "type": "Panel", "parent": "", "left": 0, "top": 104, "width": "100%", "height": "80%"}
]}
